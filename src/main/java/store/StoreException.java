/*
 * An unchecked exception, so store failures need no throws clause, and it keeps the underlying
 * cause.
 */
package store;

/** The event store could not be read or written. */
public final class StoreException extends RuntimeException {
    public StoreException(String message, Throwable cause) {
        super(message, cause);
    }
}
