/*
 * A single shared instance whose enable() only raises the static flag; nothing here ever lowers it
 * again.
 */
package eventfilter;

/** Filters restricted parameters out of logged events; off until enabled. */
public final class EventFilter {
    public static final EventFilter INSTANCE = new EventFilter();
    public static volatile boolean enabled;

    private EventFilter() {
    }

    public void enable() {
        enabled = true;
    }
}
