// Stand-in for Firebase Messaging (not rebuilt): a message built from its wire fields; gcm.n.title/body/image make the notification.
package com.google.firebase.messaging;

import android.net.Uri;
import android.os.Bundle;
import java.util.HashMap;
import java.util.Map;

/**
 * Unlike Firebase, getData keeps the keys from, message_type and collapse_key, and the
 * notification offers no getters beyond title, body and image URL.
 */
public final class RemoteMessage {
    private final Map<String, String> data = new HashMap<>();
    private final Notification notification;

    /** Keys "gcm.n.title", "gcm.n.body", "gcm.n.image" form the notification; other keys are data. */
    public RemoteMessage(Map<String, String> fields) {
        Map<String, String> n = new HashMap<>();
        for (Map.Entry<String, String> e : fields.entrySet()) {
            if (e.getKey().startsWith("gcm.n.")) n.put(e.getKey().substring(6), e.getValue());
            else if (!e.getKey().startsWith("google.") && !e.getKey().startsWith("gcm.")) data.put(e.getKey(), e.getValue());
        }
        notification = n.isEmpty() ? null : new Notification(n.get("title"), n.get("body"), n.get("image"));
    }

    public RemoteMessage(Bundle bundle) { this(toMap(bundle)); }

    private static Map<String, String> toMap(Bundle bundle) {
        Map<String, String> m = new HashMap<>();
        for (String k : bundle.keySet()) { String v = bundle.getString(k); if (v != null) m.put(k, v); }
        return m;
    }

    public Map<String, String> getData() { return data; }

    public Notification getNotification() { return notification; }

    public static class Notification {
        private final String title;
        private final String body;
        private final String imageUrl;

        private Notification(String title, String body, String imageUrl) {
            this.title = title;
            this.body = body;
            this.imageUrl = imageUrl;
        }

        public String getTitle() { return title; }

        public String getBody() { return body; }

        public Uri getImageUrl() { return imageUrl == null ? null : Uri.parse(imageUrl); }
    }
}
