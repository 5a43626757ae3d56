/*
 * Validation failure exception whose message goes to BaseValidationException.
 */
package app.support;

public final class ValidationError extends BaseValidationException {
    public static final long serialVersionUID = 1L;

    public ValidationError(String m) {
		super(m);
	}
}
