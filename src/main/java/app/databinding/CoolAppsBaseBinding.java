/*
 * Holds final references to the cool-down app-list screen's action button, back button, root
 * layout, title text and list. Each field is set once, from the argument the subclass passes.
 */
package app.databinding;

import android.view.View;

public abstract class CoolAppsBaseBinding extends androidx.databinding.ViewDataBinding {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

 /**
  * The RelativeLayout argument coolApps becomes rootLayout, coolAppsNumber becomes titleText and
  * coolAppsRv becomes appsList. Zero observed local fields are declared to the superclass.
  */
 public CoolAppsBaseBinding(View _root, android.widget.Button actionButton
            , android.widget.ImageButton coolAppsBack
            , android.widget.RelativeLayout coolApps
            , android.widget.TextView coolAppsNumber
            , androidx.recyclerview.widget.RecyclerView coolAppsRv
            , final Object _bindingComponent
    ) {
        super(_bindingComponent, _root, 0);
this.titleText = coolAppsNumber;
this.backButton = coolAppsBack;
this.appsList = coolAppsRv;
this.actionButton = actionButton;
this.rootLayout = coolApps;
    }
            public final android.widget.Button actionButton;
            public final android.widget.ImageButton backButton;
            public final androidx.recyclerview.widget.RecyclerView appsList;
            public final android.widget.RelativeLayout rootLayout;
                    public final android.widget.TextView titleText;
}
