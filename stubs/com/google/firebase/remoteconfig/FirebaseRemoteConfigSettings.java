// Part of the small working replacement for Firebase Remote Config (see FirebaseRemoteConfig).
// The interval is kept and reported; every fetchAndActivate() fetches anyway.
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigSettings {
    private final long minimumFetchIntervalInSeconds;

    private FirebaseRemoteConfigSettings(Builder builder) {
        this.minimumFetchIntervalInSeconds = builder.minimumFetchIntervalInSeconds;
    }

    public long getMinimumFetchIntervalInSeconds() {
        return minimumFetchIntervalInSeconds;
    }

    public static class Builder {
        private long minimumFetchIntervalInSeconds = 12 * 60 * 60;

        public Builder setMinimumFetchIntervalInSeconds(long seconds) {
            if (seconds < 0) throw new IllegalArgumentException("negative interval: " + seconds);
            this.minimumFetchIntervalInSeconds = seconds;
            return this;
        }

        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings(this);
        }
    }
}
