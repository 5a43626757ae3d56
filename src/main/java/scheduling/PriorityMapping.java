/*
 * Maps an int back to a Priority by its position in the enum.
 */
package scheduling;

/** Converts a stored priority number back to its {@link Priority}. */
public final class PriorityMapping {
    private PriorityMapping() {
    }

    public enum Priority {
        /**
         * The stored numbers are these ordinals, so reordering the constants changes what stored
         * values mean.
         */
        DEFAULT, VERY_LOW, HIGHEST
    }

    /** 0 DEFAULT, 1 VERY_LOW, 2 HIGHEST; any other number throws IllegalArgumentException. */
    public static Priority valueOf(int value) {
        // The bounds check gives a clear message instead of ArrayIndexOutOfBoundsException; both 3
        // and -1 fail it.
        if (value < 0 || value >= Priority.values().length) {
            throw new IllegalArgumentException("Unknown Priority for value " + value);
        }
        return Priority.values()[value];
    }
}
