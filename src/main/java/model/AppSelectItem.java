/*
 * Loads the app's label once, at construction, so getAppName never queries the package manager
 * again; selected and enabled start false until set.
 */
package model;

import android.content.Context;
import android.content.pm.ApplicationInfo;

/**
 * One app row of the notification-clean settings screen.
 */
public final class AppSelectItem {
    public final ApplicationInfo appInfo;
    private final String appName;
    /**
     * The user's choice for this app.
     */
    public boolean selected;
    /** Off while notification cleaning is switched off; the row's switch then keeps its state. */
    public boolean enabled;

    public AppSelectItem(Context context, ApplicationInfo appInfo) {
        this.appInfo = appInfo;
        this.appName = appInfo.loadLabel(context.getPackageManager()).toString();
    }

    public String getAppName() {
        return appName;
    }
}
