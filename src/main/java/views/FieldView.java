/*
 * Nests the Holder base class, whose three final public fields are set once by its constructor.
 * ListHolder and TextHolder pass the same three values up to it.
 */
package views;

import android.view.ViewGroup;
import android.widget.Button;

/** A form field shown in a container with its action button. */
public final class FieldView {
    private FieldView() {
    }

    /** Holds what one field is shown with: its container, button and bound data. */
    public static class Holder {
        public final ViewGroup container;
        public final Button button;
        public final Object binding;

        public Holder(ViewGroup container, Button button, Object binding) {
            this.container = container;
            this.button = button;
            this.binding = binding;
        }
    }
}
