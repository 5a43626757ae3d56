/*
 * Holds final references to the optimize app-list screen's action button, back button, root
 * layout, title text and list, each assigned once from a subclass's constructor arguments.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class OptimizeAppsBaseBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

 /**
  * The binding component is the last parameter but is passed first to the superclass.
  * optimizeAppsNumber becomes titleText, optimizeAppsBack becomes backButton, optimizeAppsRv
  * becomes appsList and appsButton becomes actionButton.
  */
 public OptimizeAppsBaseBinding(View _root, android.widget.Button appsButton
            , android.widget.ImageButton optimizeAppsBack
            , android.widget.RelativeLayout optimizeAppsLayout
            , android.widget.TextView optimizeAppsNumber
            , androidx.recyclerview.widget.RecyclerView optimizeAppsRv
            , final Object _bindingComponent
    ) {
        super(_bindingComponent, _root, 0);
this.titleText = optimizeAppsNumber;
this.backButton = optimizeAppsBack;
this.appsList = optimizeAppsRv;
this.actionButton = appsButton;
this.rootLayout = optimizeAppsLayout;
    }
            public final android.widget.Button actionButton;
            public final android.widget.ImageButton backButton;
            public final androidx.recyclerview.widget.RecyclerView appsList;
            public final android.widget.RelativeLayout rootLayout;
                    public final android.widget.TextView titleText;
}
