/*
 * An unchecked exception carrying only a message. Validation errors extend it, and ResultDialog
 * listeners receive it.
 */
package app.support;

/** An unchecked error reported with a message, the base of the validation errors. */
public class BaseValidationException extends RuntimeException {
    public BaseValidationException(String message) {
        super(message);
    }
}
