/*
 * Holds a single final back-button reference, set once from the constructor, over a
 * ViewDataBinding with zero observed fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SettingsBaseBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

 public SettingsBaseBinding(final Object _bindingComponent, View _root, android.widget.ImageButton backButton
    ) {
        super(_bindingComponent, _root, 0);
this.backButton = backButton;
    }
            public final android.widget.ImageButton backButton;
}
