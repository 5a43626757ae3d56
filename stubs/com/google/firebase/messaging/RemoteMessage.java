// Stands in for com.google.firebase.messaging.RemoteMessage (Firebase Cloud Messaging).
package com.google.firebase.messaging;

import android.os.Bundle;

/**
 * A push message as its data bundle. A notification message carries "gcm.n.e" = "1", its title
 * under "gcm.n.title" and its body under "gcm.n.body".
 */
public final class RemoteMessage {
    private final Bundle bundle;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle;
    }

    /** The notification part, or null for a data-only message. */
    public Notification getNotification() {
        if (!"1".equals(bundle.getString("gcm.n.e"))) {
            return null;
        }
        // Only title and body are read; the real Notification also exposes icon, image, channel
        // and more.
        return new Notification(bundle.getString("gcm.n.title"), bundle.getString("gcm.n.body"));
    }

    public static class Notification {
        private final String title;
        private final String body;

        private Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }
    }
}
