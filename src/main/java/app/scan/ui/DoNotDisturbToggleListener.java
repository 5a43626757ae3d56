/*
 * Flips the stored "not dissturb" boolean in NotificationPrefs on every click. A missing key reads
 * as true, so the first click stores false.
 */
package app.scan.ui;

import android.view.View;

import ads.NotificationPrefs;

public final class DoNotDisturbToggleListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        boolean enabled = !NotificationPrefs.prefs.getBoolean("not dissturb", true);
        NotificationPrefs.prefs.edit().putBoolean("not dissturb", enabled).apply();
    }
}
