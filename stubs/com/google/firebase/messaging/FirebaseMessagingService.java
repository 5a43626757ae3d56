// Stands in for com.google.firebase.messaging.FirebaseMessagingService (Firebase Cloud Messaging).
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** Base of the app's push receiver: the SDK hands it each message and each new token. */
public class FirebaseMessagingService extends Service {
    /**
     * Nothing here ever calls these; in the real SDK, incoming pushes and new tokens arrive
     * through them.
     */
    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }

    /** Nothing binds to the push receiver. */
    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }
}
