/*
 * Holds static helpers only; the private constructor stops instances.
 */
package util;

/** Small string helpers shared by several classes. */
public final class Utils {
    private Utils() {
    }

    /** Appends the number and then the character, and returns the whole text. */
    public static String appendIntThenChar(StringBuilder sb, int value, char c) {
        // Example: sb holding "x=" with 42 and ';' returns "x=42;". sb keeps that text too, since
        // it is changed in place.
        return sb.append(value).append(c).toString();
    }
}
