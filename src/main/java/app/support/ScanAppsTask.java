/*
 * When called, records in shared preferences that installed APKs should be scanned. The write is
 * always true, and the kind argument has no effect.
 */
package app.support;

import ads.NotificationPrefs;

import java.util.concurrent.Callable;

/**
 * Settings task (kind 1): marks in preferences that installed APKs should be scanned.
 */
public final class ScanAppsTask implements Callable<Void> {
    public ScanAppsTask(int kind) {
        // Only this kind is constructed.
    }

    @Override
    public final Void call() {
        // The key must match the reader's key character for character. apply writes to disk in the
        // background, so call returns before the value is stored.
        NotificationPrefs.prefs.edit().putBoolean("scan isntall apk", true).apply();
        return null;
    }
}
