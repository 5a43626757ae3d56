// Stand-in for Firebase installations' FirebaseInstallations (com.google.firebase:firebase-installations),
// which this build does not ship: the one installation of the app.
package com.google.firebase.installations;

/**
 * Lacks the real getId and getToken.
 */
public final class FirebaseInstallations {
    private static FirebaseInstallations instance;

    private FirebaseInstallations() {
    }

    public static synchronized FirebaseInstallations getInstance() {
        if (instance == null) {
            instance = new FirebaseInstallations();
        }
        return instance;
    }
}
