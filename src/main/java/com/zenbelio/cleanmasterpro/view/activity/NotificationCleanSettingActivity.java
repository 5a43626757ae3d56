/*
 * Builds two app sections; bindSection binds each list of AppSelectItem to its own adapter and its
 * own select-all switch. The previously saved packages are loaded into selectedPackages. The app
 * rows come from LoadAppsTask, which starts last in onCreate, once the adapters and lists exist.
 * setCleanNotificationEnabled changes the master switch, both section switches and every row's
 * enabled flag together, and may send the user to grant notification access.
 */
package com.zenbelio.cleanmasterpro.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenbelio.cleanmasterpro.R;

import java.util.ArrayList;
import java.util.List;

import ads.NotificationPrefs;
import ads.NotificationUtils;
import app.appinfo.LoadAppsTask;
import app.cleaner.ui.AppSelectAdapter;
import app.listeners.ClickListener;
import app.screens.SettingsClickListener;
import callback.ActivityCallback;
import model.AppSelectItem;

/**
 * Settings of the notification cleaner: the on/off switch and the apps whose notifications are
 * cleaned, in a social/messaging section and a section of the other apps.
 */
public class NotificationCleanSettingActivity extends AppCompatActivity {
    /**
     * Each list is handed to its adapter as the same object, so changes made to it here are what
     * the adapter shows after a notify.
     */
    public final ArrayList<AppSelectItem> networkApps = new ArrayList<>();
    public final ArrayList<AppSelectItem> thirdPartyApps = new ArrayList<>();
    /** The saved packages; rebuilt from the ticked rows on Save. */
    public final List<String> selectedPackages = new ArrayList<>();
    public CompoundButton swCleanNotification;
    public CompoundButton swNetworkAll;
    public CompoundButton swThirdAppAll;
    public View llNetworkApp;
    public View llThirdApp;
    public View mGoogleProgressBar;
    public AppSelectAdapter mAppSelectAdapterNetwork;
    public AppSelectAdapter mAppSelectAdapterThirdParty;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_clean_setting);
        swCleanNotification = findViewById(R.id.sw_clean_notification);
        swNetworkAll = findViewById(R.id.sw_network_all);
        swThirdAppAll = findViewById(R.id.sw_third_app_all);
        llNetworkApp = findViewById(R.id.ll_network_app);
        llThirdApp = findViewById(R.id.ll_third_app);
        mGoogleProgressBar = findViewById(R.id.google_progress);
        findViewById(R.id.iv_back).setOnClickListener(new SettingsClickListener(this, 1));
        findViewById(R.id.tv_save).setOnClickListener(new SettingsClickListener(this, 0));
        swCleanNotification.setOnClickListener(new ClickListener(this, 4));
        mAppSelectAdapterNetwork = bindSection(R.id.rv_network_app, networkApps, swNetworkAll);
        mAppSelectAdapterThirdParty = bindSection(R.id.rv_third_app, thirdPartyApps, swThirdAppAll);
        // Filled from the stored set of chosen apps before LoadAppsTask starts.
        selectedPackages.addAll(NotificationPrefs.getCleanNotificationApps());
        new LoadAppsTask(this, new ActivityCallback(this)).execute();
    }

    /**
     * Wires one section: the list and switch passed in are captured by both handlers, so a
     * section's switch only ever reflects and drives its own rows.
     */
    private AppSelectAdapter bindSection(int listId, List<AppSelectItem> items, CompoundButton swAll) {
        AppSelectAdapter adapter = new AppSelectAdapter(this, (ArrayList) items);
        RecyclerView recyclerView = findViewById(listId);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // a row ticks the section switch when every row is ticked, and the section switch ticks
        // every row
        adapter.listener = position -> {
            // Starts true, so a section with no rows counts as all ticked and its switch is
            // checked.
            boolean all = true;
            for (AppSelectItem item : items) {
                all &= item.selected;
            }
            swAll.setChecked(all);
        };
        // Copies the switch's new checked state to every row and redraws them; the row listener is
        // not called on this path.
        swAll.setOnClickListener(v -> {
            for (AppSelectItem item : items) {
                item.selected = swAll.isChecked();
            }
            adapter.notifyDataSetChanged();
        });
        return adapter;
    }

    /**
     * Turns cleaning on or off on the screen; the app rows and section switches follow it. Turning
     * on what is stored as off, without notification access, opens the system's access list with a
     * hint on top; restoring the stored state when the screen loads does not.
     */
    public void setCleanNotificationEnabled(boolean enabled) {
        swCleanNotification.setChecked(enabled);
        swNetworkAll.setEnabled(enabled);
        swThirdAppAll.setEnabled(enabled);
        for (AppSelectItem item : networkApps) {
            item.enabled = enabled;
        }
        for (AppSelectItem item : thirdPartyApps) {
            item.enabled = enabled;
        }
        // The stored preference must still read off; when it reads on, access is not asked for
        // even if it is missing.
        if (enabled && !NotificationUtils.isNotificationListenerEnabled(this)
                && !NotificationPrefs.prefs.getBoolean("turn on clean notification", false)) {
            startActivity(new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS));
            // Started after the system screen so the hint opens on top of it.
            startActivity(new Intent(this, GuildPermissionActivity.class));
        }
    }
}
