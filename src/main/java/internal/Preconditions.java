/*
 * Static argument checks that fail fast.
 */
package internal;

import java.util.Collection;

/** Argument checks. */
public final class Preconditions {
    private Preconditions() {
    }

    /** Throws IllegalArgumentException when the collection is empty. */
    public static void checkNotEmpty(Collection<?> collection) {
        // A null collection throws NullPointerException here instead of the
        // IllegalArgumentException.
        if (collection.isEmpty()) {
            throw new IllegalArgumentException("Container cannot be empty");
        }
    }
}
