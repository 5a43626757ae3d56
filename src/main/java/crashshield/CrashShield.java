/*
 * Keeps a synchronized set of classes that have failed. handle adds a class only while enabled is
 * true, so failures reported while it is off are forgotten. isDisabled just tests membership, and
 * nothing ever removes a class.
 */
package crashshield;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Keeps a failing part from failing again: once a part has thrown, it is switched off for the rest
 * of the run. Only while {@link #enabled} are failures recorded.
 */
public final class CrashShield {
    public static volatile boolean enabled;
    private static final Set<Class<?>> disabled = Collections.synchronizedSet(new HashSet<>());

    private CrashShield() {
    }

    /** Whether the part has been switched off after a failure. */
    public static boolean isDisabled(Class<?> part) {
        return disabled.contains(part);
    }

    /** Takes a failure of the part in place of its caller and switches the part off. */
    public static void handle(Class<?> part, Throwable t) {
        if (enabled) {
            disabled.add(part);
        }
    }
}
