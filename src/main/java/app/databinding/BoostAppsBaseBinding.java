/*
 * Holds final references to the boost app-list screen's action button, back button, root layout,
 * title text and list. A subclass passes the views to the constructor, which assigns each field
 * once.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BoostAppsBaseBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

 /**
  * Parameter names differ from the fields they fill. boostAppsNumber goes to titleText,
  * boostAppsBack to backButton, boostAppsRv to appsList, boostAppsLayout to rootLayout, and
  * appsButton to actionButton.
  */
 public BoostAppsBaseBinding(View _root, android.widget.Button appsButton
            , android.widget.ImageButton boostAppsBack
            , android.widget.RelativeLayout boostAppsLayout
            , android.widget.TextView boostAppsNumber
            , androidx.recyclerview.widget.RecyclerView boostAppsRv
            , final Object _bindingComponent
    ) {
        super(_bindingComponent, _root, 0);
this.titleText = boostAppsNumber;
this.backButton = boostAppsBack;
this.actionButton = appsButton;
this.appsList = boostAppsRv;
this.rootLayout = boostAppsLayout;
    }
            public final android.widget.Button actionButton;
            public final android.widget.ImageButton backButton;
            public final androidx.recyclerview.widget.RecyclerView appsList;
            public final android.widget.RelativeLayout rootLayout;
                    public final android.widget.TextView titleText;
}
