/*
 * A click handler for the notification-clean settings screen. Mode 0 saves: it stores the switch
 * state, rebuilds the selected package list from both app lists, writes that list as JSON to
 * preferences, and then either starts a clean task or cancels the clean notification. Any other
 * mode only goes back. Both modes end with onBackPressed.
 */
package app.screens;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.CompoundButton;

import com.zenbelio.cleanmasterpro.service.NotificationHelper;
import com.zenbelio.cleanmasterpro.service.NotificationListener;
import com.zenbelio.cleanmasterpro.view.activity.NotificationCleanSettingActivity;

import java.io.IOException;
import java.io.StringWriter;
import java.util.List;

import ads.NotificationPrefs;
import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.stream.JsonWriter;
import config.ListAppConfig;
import model.AppSelectItem;

public final class SettingsClickListener implements View.OnClickListener {
    public final int mode;
    public final NotificationCleanSettingActivity activity;

    public SettingsClickListener(final NotificationCleanSettingActivity activity, final int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        switch (this.mode) {
            case 0:
                final CompoundButton mSwCleanNotification = activity.swCleanNotification;
                final boolean checked = mSwCleanNotification.isChecked();
                final SharedPreferences.Editor edit = NotificationPrefs.prefs.edit();
                // This key and the list key below are plain strings, and any code that reads them
                // must use exactly the same text.
                edit.putBoolean("turn on clean notification", checked);
                edit.apply();
                // The list is cleared first, so saving twice does not duplicate entries.
                activity.selectedPackages.clear();
                // Network apps are added before third-party apps. A package selected in both lists
                // appears twice.
                for (AppSelectItem item : activity.networkApps) {
                    if (item.selected) {
                        final List<String> mListAppClean = activity.selectedPackages;
                        final String packageName = item.appInfo.packageName;
                        mListAppClean.add(packageName);
                    }
                }
                for (AppSelectItem item : activity.thirdPartyApps) {
                    if (item.selected) {
                        final List<String> mListAppClean = activity.selectedPackages;
                        final String packageName = item.appInfo.packageName;
                        mListAppClean.add(packageName);
                    }
                }
                final List<String> mListAppClean2 = activity.selectedPackages;
                final Gson gson = new Gson();
                final ListAppConfig listAppClean = new ListAppConfig(mListAppClean2);
                final StringWriter out = new StringWriter();
                try {
                    final JsonWriter jsonWriter = gson.newJsonWriter(out);
                    // With null serialization off, a null field of ListAppConfig is left out
                    // instead of being written as null.
                    jsonWriter.setSerializeNulls(false);
                    gson.toJson(listAppClean, ListAppConfig.class, jsonWriter);
                } catch (IOException ex) {
                    // A StringWriter does no real I/O, and any IOException is rethrown as Gson's
                    // unchecked JsonIOException.
                    throw new JsonIOException(ex);
                }
                final String string = out.toString();
                final SharedPreferences.Editor edit2 = NotificationPrefs.prefs.edit();
                edit2.putString("list app clean notification", string);
                edit2.apply();
                final CompoundButton mSwCleanNotification2 = activity.swCleanNotification;
                NotificationListener notificationListener;
                // The task runs only if the switch is on and a listener instance exists. If the
                // switch is on but there is no instance, the else branch still cancels
                // notification 10002.
                if (mSwCleanNotification2.isChecked() && (notificationListener = NotificationListener.instance) != null) {
                    // CleanTask is an inner class, so it is created on this listener instance and
                    // started with no arguments.
                    notificationListener.new CleanTask().execute(new Void[0]);
                } else {
                    NotificationHelper.lock.sync();
                    NotificationHelper.cancelNotification(10002, activity);
                }
                activity.onBackPressed();
                return;
            default:
                activity.onBackPressed();
        }
    }
}
