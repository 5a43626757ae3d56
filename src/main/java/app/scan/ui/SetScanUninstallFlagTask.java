/*
 * Callable that stores true under the "scan uninstaill apk" key in NotificationPrefs and returns
 * null. apply() queues the write without waiting for it.
 */
package app.scan.ui;

import ads.NotificationPrefs;

import java.util.concurrent.Callable;

public final class SetScanUninstallFlagTask implements Callable {
    @Override
    public final Object call() {
        NotificationPrefs.prefs.edit().putBoolean("scan uninstaill apk", true).apply();
        return null;
    }
}
