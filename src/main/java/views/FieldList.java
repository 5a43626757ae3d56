/*
 * Only a holder for the nested Limits interface; the private constructor stops instances.
 */
package views;

/** A list of form fields. */
public final class FieldList {
    private FieldList() {
    }

    /** How many fields the list may hold. */
    public interface Limits {
        int getMaxCount();
    }
}
