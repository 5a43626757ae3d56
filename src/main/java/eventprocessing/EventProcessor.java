/*
 * Holds only a static volatile flag, false by default; the class cannot be instantiated.
 */
package eventprocessing;

/** Processing of app events before they are logged; off until switched on. */
public final class EventProcessor {
    public static volatile boolean enabled;

    private EventProcessor() {
    }
}
