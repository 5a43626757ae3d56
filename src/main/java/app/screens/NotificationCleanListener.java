/*
 * Passes each notification-list update straight to the NotificationCleanActivity's own method. The
 * object keeps only that reference, so the activity stays reachable for as long as this observer
 * is held.
 */
package app.screens;

import com.zenbelio.cleanmasterpro.view.activity.NotificationCleanActivity;

import notifications.NotificationListUpdate;
import observers.NotificationObserver;

public final class NotificationCleanListener implements NotificationObserver {
    public final NotificationCleanActivity activity;

    public NotificationCleanListener(final NotificationCleanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNotificationsUpdated(final NotificationListUpdate notificationListUpdate) {
        this.activity.onNotificationsUpdated(notificationListUpdate);
    }
}
