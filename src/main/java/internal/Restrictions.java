/*
 * A static volatile flag, false until set, read through isRestricted; the class cannot be
 * instantiated.
 */
package internal;

/** Whether the user has limited the processing of their data. */
public final class Restrictions {
    /** Set when the user limits data processing. */
    public static volatile boolean restricted;

    private Restrictions() {
    }

    public static boolean isRestricted() {
        return restricted;
    }
}
