/*
 * Resolves the posting app's label and icon once, when the entry is built, through the package
 * manager.
 */
package model;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.service.notification.StatusBarNotification;

/**
 * A caught notification with the name and icon of the app that posted it.
 */
public final class NotificationEntry {
    public final StatusBarNotification notification;
    public String appName;
    public Drawable icon;

    public NotificationEntry(Context context, StatusBarNotification notification) {
        this.notification = notification;
        // Set first so the package name remains as the name if the lookup below fails.
        this.appName = notification.getPackageName();
        PackageManager pm = context.getPackageManager();
        try {
            // Flag 0 asks for no extra metadata. A package that is no longer installed throws
            // NameNotFoundException, which leaves icon null.
            ApplicationInfo info = pm.getApplicationInfo(notification.getPackageName(), 0);
            this.appName = info.loadLabel(pm).toString();
            this.icon = info.loadIcon(pm);
        } catch (PackageManager.NameNotFoundException e) {
            // an app removed meanwhile keeps its package name and no icon
        }
    }
}
