// Stand-in for Google Mobile Ads (not rebuilt): native ad loader; a load ends in no fill unless StandIn.fill.
package com.google.android.gms.ads;

import android.content.Context;
import com.google.android.gms.ads.nativead.NativeAd;

public class AdLoader {
    private final NativeAd.OnNativeAdLoadedListener nativeListener;
    private final AdListener adListener;
    private boolean loading;

    AdLoader(Builder b) {
        this.nativeListener = b.nativeListener;
        this.adListener = b.adListener;
    }

    public boolean isLoading() { return loading; }

    /** Filled: onNativeAdLoaded, then AdListener.onAdLoaded. Not filled: onAdFailedToLoad (code 3). */
    public void loadAd(AdRequest adRequest) {
        final boolean ok = StandIn.fill;
        loading = true;
        StandIn.post(() -> {
            loading = false;
            if (ok) {
                // A fill hands over a fixed ad whose headline, body and action text never change,
                // and whose destroy() does nothing.
                if (nativeListener != null) nativeListener.onNativeAdLoaded(new NativeAd() {
                    @Override public String getHeadline() { return "Test ad"; }
                    @Override public String getBody() { return "Test ad body"; }
                    @Override public String getCallToAction() { return "Open"; }
                    @Override public void destroy() {}
                });
                if (adListener != null) adListener.onAdLoaded();
            } else if (adListener != null) {
                adListener.onAdFailedToLoad(StandIn.noFill());
            }
        });
    }

    public static class Builder {
        private NativeAd.OnNativeAdLoadedListener nativeListener;
        private AdListener adListener;

        /**
         * The ad unit id is ignored, so every unit fills or fails alike.
         */
        public Builder(Context context, String adUnitId) {
            if (context == null) throw new NullPointerException("context cannot be null");
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            this.nativeListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.adListener = listener;
            return this;
        }

        public AdLoader build() { return new AdLoader(this); }
    }
}
