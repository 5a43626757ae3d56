/*
 * Records a display name for a package that was added or removed, then asks NotificationHelper to
 * show the install or removal notification. The name is written into the shared
 * DeviceUtils.apkName before the notification is requested.
 */
package com.zenbelio.cleanmasterpro.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.zenbelio.cleanmasterpro.service.NotificationHelper;
import com.zenbelio.cleanmasterpro.service.ServiceManager;

import ads.DeviceUtils;

/**
 * Prompts a junk clean when an app is installed (type 10008) or removed (type 10009).
 */
public final class PackageReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String packageName = intent.getData().getSchemeSpecificPart();
        boolean removed = Intent.ACTION_PACKAGE_REMOVED.equals(intent.getAction());
        // The package name stays as the fallback when a removed app can no longer be looked up, or
        // when an added one is not found.
        DeviceUtils.apkName = packageName;
        if (!removed) {
            try {
                PackageManager pm = context.getPackageManager();
                DeviceUtils.apkName = pm.getApplicationLabel(pm.getApplicationInfo(packageName, 0)).toString();
            } catch (PackageManager.NameNotFoundException ignored) {
            }
        }
        // Any action other than package removal is shown as an install, type 10008.
        NotificationHelper.INSTANCE.showApkChangeNotification(ServiceManager.Companion.getInstance(), removed ? 10009 : 10008);
    }
}
