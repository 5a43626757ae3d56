package com.zenbelio.cleanmasterpro.view.fragment;

import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageStats;
import android.content.pm.ResolveInfo;

import java.util.List;

/**
 * Package-size observer for one launcher app: holds the cache scan, its item list and the
 * ResolveInfo, and hands the reported cache size to the scan.
 */
public final class JunkAppEntry extends IPackageStatsObserver.Stub {

    public final ScanResultJunkFragment.CacheScanTask owner;

    public final List items;

    public final ResolveInfo resolveInfo;

    public JunkAppEntry(ScanResultJunkFragment.CacheScanTask owner, List items, ResolveInfo resolveInfo) {
        this.owner = owner;
        this.items = items;
        this.resolveInfo = resolveInfo;
    }

    @Override
    public final void onGetStatsCompleted(PackageStats pStats, boolean succeeded) {
        if (succeeded) {
            owner.addPackageCache(items, pStats.cacheSize, pStats.packageName);
        }
        owner.statsReported.release();
    }
}
