/*
 * Adds nothing to Holder and passes all three values up unchanged, so only its type sets it apart.
 */
package views;

import android.view.ViewGroup;
import android.widget.Button;

/** Holder of a list field. */
public final class ListHolder extends FieldView.Holder {
    public ListHolder(ViewGroup container, Button button, Object binding) {
        super(container, button, binding);
    }
}
