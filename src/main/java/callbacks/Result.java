/*
 * Immutable once built; the constructor stores both arguments as given and checks neither, so any
 * mix of value and error can appear.
 */
package callbacks;

/** Outcome of a call handed to a {@link Callbacks.Listener}: its value, or the error that stopped it. */
public final class Result<T> {
    public final T value;
    public final Exception error;

    public Result(T value, Exception error) {
        this.value = value;
        this.error = error;
    }
}
