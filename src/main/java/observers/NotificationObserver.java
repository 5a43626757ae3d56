/*
 * A single callback that receives an update object wrapping the current list of caught
 * notifications.
 */
package observers;

import notifications.NotificationListUpdate;

/**
 * Told by the notification listener each time its caught notifications change.
 */
public interface NotificationObserver {
    void onNotificationsUpdated(NotificationListUpdate notificationListUpdate);
}
