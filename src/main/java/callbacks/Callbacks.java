/*
 * Generic interface whose nested Listener receives a Result of the same type parameter through
 * onResult.
 */
package callbacks;

public interface Callbacks<T> {
    interface Listener<T> {
        void onResult(Result<T> result);
    }
}
