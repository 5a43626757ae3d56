/*
 * Serves only as a namespace for the Function interface; the class itself cannot be instantiated.
 */
package eventstore;

/** The store of events waiting to be sent. */
public final class EventStore {
    private EventStore() {
    }

    /** Turns one value (a query cursor, an error) into another. */
    public interface Function<T, U> {
        U apply(T value);
    }
}
