// Stand-in for Firebase common's FirebaseCommonRegistrar (com.google.firebase:firebase-common), which
// this build does not ship: its clean-up of values put into the user agent.
package com.google.firebase;

public final class FirebaseCommonRegistrar {
    private FirebaseCommonRegistrar() {
    }

    /** Spaces and slashes would break the user agent's name/version pairs, so they become '_'. */
    public static String safeValue(String value) {
        return value.replace(' ', '_').replace('/', '_');
    }
}
