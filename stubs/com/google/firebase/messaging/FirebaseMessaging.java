// Stands in for com.google.firebase.messaging.FirebaseMessaging (Firebase Cloud Messaging): no token service is reachable offline.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;

public class FirebaseMessaging {
    private static FirebaseMessaging instance;

    private FirebaseMessaging() {
    }

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    /** The registration token; without the messaging service it fails as the SDK does offline. */
    public Task<String> getToken() {
        // Always fails here, whatever the network; the real SDK returns a token once its service
        // is reachable.
        return Tasks.forException(new IOException("SERVICE_NOT_AVAILABLE"));
    }
}
