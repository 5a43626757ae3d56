/*
 * Builds the list of launchable, non-system apps on a background thread and sorts them by name,
 * then fills the owning settings activity's lists on the UI thread. doInBackground queries the
 * package manager and wraps each match in an AppSelectItem. onPostExecute splits the sorted result
 * into network apps and other third-party apps, marks the packages the activity already has
 * selected, sets the two select-all switches and refreshes both adapters. The callback's owner is
 * cast to NotificationCleanSettingActivity, so the task works only for that activity. The progress
 * bar is hidden whenever a callback is present, even when no apps were found.
 */
package app.appinfo;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;

import callback.ActivityCallback;

import com.zenbelio.cleanmasterpro.view.activity.NotificationCleanSettingActivity;

import config.NetworkApps;
import ads.NotificationPrefs;

import model.AppSelectItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class LoadAppsTask extends AsyncTask<Void, Void, List<AppSelectItem>> {

    /**
     * Read only in onPostExecute, where it is cast to ActivityCallback to reach the owning
     * activity; when it is null, no UI is touched.
     */
    public final LoadCallback callback;

    public final Context context;

    public LoadAppsTask(Context context, ActivityCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public List<AppSelectItem> doInBackground(Void... params) {
        Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
        mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        // One ResolveInfo is returned per launcher activity, so a package with two launcher
        // activities is added twice.
        List<ResolveInfo> pkgAppsList = context.getPackageManager().queryIntentActivities(mainIntent, 0);
        List<AppSelectItem> lstInfo = new ArrayList<>();
        for (ResolveInfo resolveInfo : pkgAppsList) {
            try {
                // If the package has gone between the query and this lookup, the exception is
                // logged and that entry is skipped while the loop continues.
                ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(resolveInfo.activityInfo.packageName, 0);
                // only launchable apps that are not system apps
                if ((applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                    AppSelectItem notificationTaskInfo = new AppSelectItem(context, applicationInfo);
                    lstInfo.add(notificationTaskInfo);
                }
            } catch (PackageManager.NameNotFoundException e1) {
                e1.printStackTrace();
            }
        }
        // Sorting before the split keeps both lists alphabetical, because the split appends items
        // in result order.
        Collections.sort(lstInfo, new AppNameComparator());
        return lstInfo;
    }

    @Override
    public void onPostExecute(List<AppSelectItem> result) {
        super.onPostExecute(result);
        if (this.callback != null) {
            NotificationCleanSettingActivity activity =
                    (NotificationCleanSettingActivity) ((ActivityCallback) this.callback).owner;
            ArrayList<AppSelectItem> networkApps = activity.networkApps;
            // Clearing the activity's lists in place means a second run replaces the entries
            // instead of appending to the old ones.
            networkApps.clear();
            ArrayList<AppSelectItem> thirdPartyApps = activity.thirdPartyApps;
            thirdPartyApps.clear();
            // With an empty result, both lists stay empty and the section visibility, switches and
            // adapters are left as they were.
            if (!result.isEmpty()) {
                for (AppSelectItem appItem : result) {
                    String packageName = appItem.appInfo.packageName;
                    // Each app is compared against the known network package names, and the first
                    // match stops the scan and routes it to the network list.
                    String[] networkPackages = NetworkApps.packageNames;
                    boolean isNetworkApp = false;
                    for (int i = 0; i < 99; i++) {
                        if (TextUtils.equals(networkPackages[i], packageName)) {
                            isNetworkApp = true;
                            break;
                        }
                    }
                    if (isNetworkApp) {
                        networkApps.add(appItem);
                    } else if (!TextUtils.equals(appItem.appInfo.packageName, "com.zenbelio.cleanmasterpro")) {
                        // this app itself is never listed
                        thirdPartyApps.add(appItem);
                    }
                }
                // Sections are only switched to visible here and never hidden, so a section shown
                // by an earlier run stays visible.
                if (!networkApps.isEmpty()) {
                    activity.llNetworkApp.setVisibility(View.VISIBLE);
                }
                if (!thirdPartyApps.isEmpty()) {
                    activity.llThirdApp.setVisibility(View.VISIBLE);
                }
                // mark the previously chosen packages, looking in the network list first
                int checkedNetwork = 0;
                int checkedThirdParty = 0;
                // A selected package found in neither list, such as an uninstalled app, is ignored
                // and adds to neither count.
                for (String selectedPackage : activity.selectedPackages) {
                    boolean found = false;
                    for (AppSelectItem appItem : networkApps) {
                        if (TextUtils.equals(appItem.appInfo.packageName, selectedPackage)) {
                            appItem.selected = true;
                            checkedNetwork++;
                            found = true;
                            break;
                        }
                    }
                    if (!found) {
                        for (AppSelectItem appItem : thirdPartyApps) {
                            if (TextUtils.equals(appItem.appInfo.packageName, selectedPackage)) {
                                appItem.selected = true;
                                checkedThirdParty++;
                                break;
                            }
                        }
                    }
                }
                // A switch is on when every listed app in its section is selected: 3 network apps
                // with 3 matches gives true. An empty section gives 0 == 0, so its switch is on as
                // well.
                activity.swNetworkAll.setChecked(checkedNetwork == networkApps.size());
                activity.swThirdAppAll.setChecked(checkedThirdParty == thirdPartyApps.size());
                // Uses the saved flag, which is false when it has never been stored.
                activity.setCleanNotificationEnabled(NotificationPrefs.prefs.getBoolean("turn on clean notification", false));
                activity.mAppSelectAdapterNetwork.notifyDataSetChanged();
                activity.mAppSelectAdapterThirdParty.notifyDataSetChanged();
            }
            activity.mGoogleProgressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Empty type used only as the declared type of the callback field.
     */
    public interface LoadCallback {
    }
}
