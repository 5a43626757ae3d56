/*
 * Plays the system's side of notification access in tests. grantAccess writes the secure setting
 * that lists enabled listeners, connect creates the app's NotificationListener and tells it it is
 * connected, and notification builds a StatusBarNotification as another package would post it.
 * Tests grant access before screens that check it, and connect before feeding notifications to the
 * listener.
 */
package com.zenbelio.cleanmasterpro;

import android.app.Application;
import android.app.Notification;
import android.content.ComponentName;
import android.os.Process;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;

import com.zenbelio.cleanmasterpro.service.NotificationListener;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The system's part of notification access: granting it, connecting the app's listener, other apps' notifications. */
public final class HostNotifications {
    private HostNotifications() {
    }

    /** The user gives the app notification access in the system's settings. */
    public static void grantAccess() {
        Application app = RuntimeEnvironment.getApplication();
        // The setting holds flattened component names; this writes only the app's listener and
        // replaces any earlier value.
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                new ComponentName(app, NotificationListener.class).flattenToString());
    }

    /** The system binds the app's listener and tells it it is connected. */
    public static NotificationListener connect() {
        // Created without any binding, so tests feed it by calling onNotificationPosted on the
        // returned listener themselves.
        NotificationListener listener = Robolectric.buildService(NotificationListener.class).create().get();
        listener.onListenerConnected();
        return listener;
    }

    /** A notification as another app posts it. */
    public static StatusBarNotification notification(String packageName, int id, String title, String text) {
        Notification notification = new Notification.Builder(RuntimeEnvironment.getApplication(), "messages")
                .setSmallIcon(android.R.drawable.star_on).setContentTitle(title).setContentText(text).build();
        // The package doubles as the op package; tag and override group are null, and the post
        // time is the current clock.
        return new StatusBarNotification(packageName, packageName, id, null, 0, 0, notification,
                Process.myUserHandle(), null, System.currentTimeMillis());
    }
}
