/*
 * Holds final references to a dialog's continue button, logo icon and close icon, set once by the
 * subclass through the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class DialogBaseBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

 /**
  * The binding component comes first here, unlike the app-list base bindings. The first ImageView
  * parameter becomes closeIcon and the second becomes logoIcon.
  */
 public DialogBaseBinding(final Object _bindingComponent, View _root, android.widget.ImageView dialogCloseButton
            , android.widget.Button dialogContinueButton
            , android.widget.ImageView dialogLogoIcon
    ) {
        super(_bindingComponent, _root, 0);
this.logoIcon = dialogLogoIcon;
this.continueButton = dialogContinueButton;
this.closeIcon = dialogCloseButton;
    }
            public final android.widget.Button continueButton;
            public final android.widget.ImageView logoIcon;
            public final android.widget.ImageView closeIcon;
}
