package validation;

/** The state of a form, handed to its listeners when it changes. */
public final class FormState {
}
