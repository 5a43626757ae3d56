/*
 * Holds final references to five views of an app-list screen: the action button, back button, root
 * layout, title text and list. A subclass hands the views to the constructor, which sets each
 * field exactly once.
 */
package app.databinding;

import android.view.View;

public abstract class BatteryAppsBaseBinding extends androidx.databinding.ViewDataBinding {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

 /**
  * The binding component comes last here but first in the superclass call, and zero is passed as
  * the count of observed local fields. The argument named appsButton is stored in actionButton.
  */
 public BatteryAppsBaseBinding(View _root, android.widget.Button appsButton
            , android.widget.ImageButton backButton
            , android.widget.RelativeLayout rootLayout
            , android.widget.TextView titleText
            , androidx.recyclerview.widget.RecyclerView appsList
            , final Object _bindingComponent
    ) {
        super(_bindingComponent, _root, 0);
this.titleText = titleText;
this.backButton = backButton;
this.actionButton = appsButton;
this.appsList = appsList;
this.rootLayout = rootLayout;
    }
            public final android.widget.Button actionButton;
            public final android.widget.ImageButton backButton;
            public final androidx.recyclerview.widget.RecyclerView appsList;
            public final android.widget.RelativeLayout rootLayout;
                    public final android.widget.TextView titleText;
}
