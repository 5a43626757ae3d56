/*
 * Takes the same three values a Holder's constructor takes and returns a Holder for them.
 */
package views;

import android.view.ViewGroup;
import android.widget.Button;

/** Makes the holder of one kind of field. */
public interface HolderFactory {
    FieldView.Holder createHolder(ViewGroup container, Button button, Object binding);
}
