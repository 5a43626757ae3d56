/*
 * Registers other apps with Robolectric's shadow package manager and storage stats, so code under
 * test finds them as installed, launchable apps with a set cache size. installLaunchable gives
 * each app its own uid from a static counter, maps that uid back to the package name, files the
 * cache bytes per package and adds a launcher activity. UidStatsShadow turns a per-uid stats query
 * into a per-package one through that uid-to-name mapping, so it finds stats only for apps
 * installed through installLaunchable.
 */
package com.zenbelio.cleanmasterpro;

import static org.robolectric.Shadows.shadowOf;

import android.app.usage.StorageStats;
import android.app.usage.StorageStatsManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.UserHandle;
import android.os.storage.StorageManager;

import java.io.IOException;
import java.util.UUID;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowStorageStatsManager;

/** Installs apps on the host, as a phone has them. */
public final class HostApps {
    /**
     * Static and never reset, so uids keep rising across tests run in the same JVM: the first call
     * takes 10100, the next 10101.
     */
    private static int nextUid = 10100;

    private HostApps() {
    }

    /** An app with a launcher entry, shown under the given label, with its own uid and that much cache. */
    public static void installLaunchable(String packageName, String label, long cacheBytes) {
        int uid = nextUid++;
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.uid = uid;
        // Stats below are filed under this same default volume, so a query for it reaches them.
        info.applicationInfo.storageUuid = StorageManager.UUID_DEFAULT;
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        packages.installPackage(info);
        // UidStatsShadow relies on this mapping to get from a uid back to the package whose stats
        // were filed.
        packages.setNameForUid(uid, packageName);
        StorageStats stats = new StorageStats();
        stats.cacheBytes = cacheBytes;
        ((ShadowStorageStatsManager) Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(StorageStatsManager.class)))
                .addStorageStats(StorageManager.UUID_DEFAULT, packageName, UserHandle.getUserHandleForUid(uid), stats);
        // A MAIN/LAUNCHER intent filter on this activity is what makes the app appear in
        // launcher-intent queries.
        ComponentName main = new ComponentName(packageName, packageName + ".Main");
        packages.addActivityIfNotPresent(main);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        packages.addIntentFilterForActivity(main, filter);
    }

    /** The host's StorageStatsManager answers per package; the cache scan asks per uid. */
    @Implements(StorageStatsManager.class)
    public static class UidStatsShadow extends ShadowStorageStatsManager {
        @Implementation
        protected StorageStats queryStatsForUid(UUID uuid, int uid) throws IOException {
            // Maps the uid back through the name set by installLaunchable, then reuses the
            // per-package stats filed there.
            String pkg = RuntimeEnvironment.getApplication().getPackageManager().getNameForUid(uid);
            try {
                return queryStatsForPackage(uuid, pkg, UserHandle.getUserHandleForUid(uid));
            } catch (PackageManager.NameNotFoundException e) {
                return new StorageStats(); // an app without stats given here: no cache
            }
        }
    }
}
