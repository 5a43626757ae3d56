/*
 * Only a holder for the nested Listener callback; the private constructor stops instances.
 */
package validation;

/** A form whose fields are validated as they change. */
public final class Form {
    private Form() {
    }

    /** Told each time the form's state changes. */
    public interface Listener {
        void onUpdate(FormState state);
    }
}
