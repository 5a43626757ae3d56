/*
 * Gives static access to a preferences store for notification settings. prefs must be assigned
 * before any method here, or NotificationUtils, runs, since every call dereferences it.
 */
package ads;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import config.ListAppConfig;

public final class NotificationPrefs {
    public static SharedPreferences prefs;

    public static final void setPowerConnected(boolean value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("power connected", value);
        editor.apply();
    }

    public static final List<String> getCleanNotificationApps() {
        String string = prefs.getString("list app clean notification", "");
        // The app list is stored as JSON. An empty or absent string makes Gson return null.
        ListAppConfig listAppConfig = (ListAppConfig) new Gson().fromJson(string, ListAppConfig.class);
        if (listAppConfig == null) {
            return new ArrayList();
        }
        // A stored object without an apps field also yields an empty list, so callers never
        // receive null.
        List<String> list = listAppConfig.apps;
        if (list != null) {
            return list;
        }
        return new ArrayList();
    }
}
