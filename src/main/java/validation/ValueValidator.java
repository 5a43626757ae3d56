/*
 * Has a single method, so a lambda can serve as the check.
 */
package validation;

/** Accepts or rejects one value. */
public interface ValueValidator<T> {
    boolean test(T value);
}
