/*
 * Carries one snapshot of the caught notifications to observers; the list is held as given, not
 * copied.
 */
package notifications;

import java.util.List;

import model.NotificationEntry;

/**
 * The caught notifications after a change, newest first.
 */
public final class NotificationListUpdate {
    public final List<NotificationEntry> notifications;

    public NotificationListUpdate(List<NotificationEntry> notifications) {
        this.notifications = notifications;
    }
}
