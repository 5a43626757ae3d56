/*
 * Wraps the "data_app" shared preferences with typed reads and writes for app-wide flags.
 * isFirstRun both reads and consumes the first-run flag. The ad flags are only read here.
 */
package ads;

import android.content.Context;
import android.content.SharedPreferences;

public final class AppPrefs {
    public final SharedPreferences prefs;

    public AppPrefs(Context context) {
        // Mode 0 is private mode, so only this app can open the file.
        SharedPreferences sharedPreferences = context.getSharedPreferences("data_app", 0);
        this.prefs = sharedPreferences;
    }

    public final boolean isFirstRun() {
        // The default is true when the key is absent. On a fresh install the first call returns
        // true and writes false, and every later call returns false.
        boolean z = this.prefs.getBoolean("first_run_app", true);
        if (z) {
            SharedPreferences.Editor editor = this.prefs.edit();
            editor.putBoolean("first_run_app", false);
            editor.apply();
        }
        return z;
    }

    public final void setPostSent(boolean z) {
        SharedPreferences.Editor editor = this.prefs.edit();
        editor.putBoolean("post_sent", z);
        editor.apply();
    }

    public final boolean isGeoEnabled() {
        return this.prefs.getBoolean("geo", true);
    }

    /** Ads are off for this install; nothing sets it by default, so ads show. */
    public final boolean isAdFree() {
        return this.prefs.getBoolean("ad_free", false);
    }

    public final boolean isAdsEnabled() {
        return !isAdFree();
    }
}
