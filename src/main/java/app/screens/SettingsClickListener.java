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
import models.AppInfoItem;
import models.ListAppConfig;

/**
 * Mode 0 saves the notification-clean settings and then leaves the screen; any other mode only
 * leaves.
 */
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
                edit.putBoolean("turn on clean notification", checked);
                edit.apply();
                // The list is rebuilt from scratch so unchecked apps drop out. Both lists feed it,
                // so a package checked in both appears twice.
                activity.mListAppClean.clear();
                for (AppInfoItem item : activity.mListApp) {
                    if (item.checked) {
                        final List<String> mListAppClean = activity.mListAppClean;
                        final String packageName = item.mTaskInfo.packageName;
                        mListAppClean.add(packageName);
                    }
                }
                for (AppInfoItem item : activity.mListAppOther) {
                    if (item.checked) {
                        final List<String> mListAppClean = activity.mListAppClean;
                        final String packageName = item.mTaskInfo.packageName;
                        mListAppClean.add(packageName);
                    }
                }
                final List<String> mListAppClean2 = activity.mListAppClean;
                final com.google.gson.h_2 gson = new com.google.gson.h_2();
                final ListAppConfig listAppClean = new ListAppConfig(mListAppClean2);
                final StringWriter out = new StringWriter();
                try {
                    final c9.b_2 jsonWriter = new c9.b_2(out);
                    jsonWriter.i = false;
                    gson.e(listAppClean, ListAppConfig.class, jsonWriter);
                } catch (IOException ex) {
                    throw new com.google.gson.m_2(ex);
                }
                final String string = out.toString();
                final SharedPreferences.Editor edit2 = NotificationPrefs.prefs.edit();
                // Stored as ListAppConfig JSON, so code that reads this key must parse the same
                // shape.
                edit2.putString("list app clean notification", string);
                edit2.apply();
                final CompoundButton mSwCleanNotification2 = activity.swCleanNotification;
                NotificationListener notificationListener;
                // Cleaning runs only when the switch is on and a listener instance exists. If the
                // switch is on but no instance exists, notification 10002 is cancelled instead.
                if (mSwCleanNotification2.isChecked() && (notificationListener = NotificationListener.instance) != null) {
                    notificationListener.new CleanTask().execute(new Void[0]);
                } else {
                    NotificationHelper.lock.sync();
                    NotificationHelper.cancelNotification(10002, activity);
                }
                // The screen is left only after both preference edits have been queued with apply.
                activity.onBackPressed();
                return;
            default:
                activity.onBackPressed();
        }
    }
}
