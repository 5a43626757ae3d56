/*
 * Like its list counterpart, it passes the container, button and binding straight to Holder, and
 * only its type tells it apart.
 */
package views;

import android.view.ViewGroup;
import android.widget.Button;

/** Holder of a text field. */
public final class TextHolder extends FieldView.Holder {
    public TextHolder(ViewGroup container, Button button, Object binding) {
        super(container, button, binding);
    }
}
