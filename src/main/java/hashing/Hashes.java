/*
 * Static helpers for building a hash one field at a time.
 */
package hashing;

/** Hash chaining in the style of a Kotlin data class. */
public final class Hashes {
    private Hashes() {
    }

    /** Adds the float's bit pattern to hash and multiplies by mul, ready for the next field. */
    public static int combineFloat(float value, int hash, int mul) {
        // Overflow wraps silently, which does not matter for a hash; 0.0f and -0.0f give different
        // bit patterns and so different hashes.
        return (hash + Float.floatToIntBits(value)) * mul;
    }
}
