/*
 * Cancels matching notifications, either as they are posted or in one pass over those already
 * shown through CleanTask, and keeps them in cachedNotifications. Each clean refreshes the count
 * notification and passes the whole list to the registered observer, if one is set. The static
 * instance lets screens reach the connected listener and its cache.
 */
package com.zenbelio.cleanmasterpro.service;

import android.os.AsyncTask;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import java.util.ArrayList;
import java.util.List;

import ads.NotificationPrefs;
import model.NotificationEntry;
import notifications.NotificationListUpdate;
import observers.NotificationObserver;

/**
 * While notification cleaning is on, removes the notifications of the apps chosen on the settings
 * screen, keeps them for the clean screen and counts them in notification 10002.
 */
public class NotificationListener extends NotificationListenerService {
    /** Set while the system keeps this listener connected. */
    public static NotificationListener instance;
    /** The open clean screen, if any. */
    public static NotificationObserver observer;
    /** Newest first; changed on the main thread only. */
    public final List<NotificationEntry> cachedNotifications = new ArrayList<>();

    @Override
    public void onListenerConnected() {
        instance = this;
    }

    @Override
    public void onListenerDisconnected() {
        instance = null;
    }

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        if (isCleaned(sbn)) {
            cancelNotification(sbn.getKey());
            cachedNotifications.add(0, new NotificationEntry(this, sbn));
            onCleaned(sbn);
        }
    }

    /**
     * All three must hold: the notification can be cleared, cleaning is switched on (treated as
     * off when the preference is missing), and its package is among the chosen apps.
     */
    static boolean isCleaned(StatusBarNotification sbn) {
        return sbn.isClearable()
                && NotificationPrefs.prefs.getBoolean("turn on clean notification", false)
                && NotificationPrefs.getCleanNotificationApps().contains(sbn.getPackageName());
    }

    void onCleaned(StatusBarNotification sbn) {
        // Called after the entry is cached, so the count shown includes it.
        NotificationHelper.INSTANCE.showCleanNotification(sbn, cachedNotifications.size(), this);
        if (observer != null) {
            observer.onNotificationsUpdated(new NotificationListUpdate(cachedNotifications));
        }
    }

    /**
     * Cleans the notifications already shown, after the chosen apps were saved.
     */
    public class CleanTask extends AsyncTask<Void, Void, List<NotificationEntry>> {
        @Override
        protected List<NotificationEntry> doInBackground(Void... voids) {
            List<NotificationEntry> cleaned = new ArrayList<>();
            // Runs off the main thread and only builds a local list; the shared cache is touched
            // later, in onPostExecute on the main thread.
            StatusBarNotification[] active = getActiveNotifications();
            if (active != null) {
                for (StatusBarNotification sbn : active) {
                    if (isCleaned(sbn)) {
                        cancelNotification(sbn.getKey());
                        cleaned.add(new NotificationEntry(NotificationListener.this, sbn));
                    }
                }
            }
            return cleaned;
        }

        @Override
        protected void onPostExecute(List<NotificationEntry> cleaned) {
            // Each entry goes to the front, so the last active notification found ends up first,
            // and it is also the one passed to onCleaned.
            for (NotificationEntry entry : cleaned) {
                cachedNotifications.add(0, entry);
            }
            if (!cleaned.isEmpty()) {
                // One count update covers the whole batch; nothing happens when no notification
                // matched.
                onCleaned(cleaned.get(cleaned.size() - 1).notification);
            }
        }
    }
}
