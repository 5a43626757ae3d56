/*
 * Maps a PackageInfo to a new AppInfo with the app's label and icon. Both are loaded through the
 * package manager of the owning ScanResultOptimizeFragment's context, in the same way
 * ScanCpuAppMapper does for the CPU screen.
 */
package app.scan.ui;

import android.content.pm.PackageInfo;

import com.zenbelio.cleanmasterpro.view.fragment.ScanResultOptimizeFragment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.model.AppInfo;

public final class ScanOptimizeAppMapper extends Lambda implements Function1 {
    public final ScanResultOptimizeFragment fragment;

    public ScanOptimizeAppMapper(ScanResultOptimizeFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        PackageInfo packageInfo = (PackageInfo) obj;
        Intrinsics.checkNotNullParameter(packageInfo, "p");
        // Only appName and icon are filled; other fields keep the values AppInfo(0) gives them.
        AppInfo appInfo = new AppInfo(0);
        // requireContext() throws IllegalStateException if the fragment is detached when this
        // runs. A null applicationInfo would throw NullPointerException.
        appInfo.appName = packageInfo.applicationInfo.loadLabel(this.fragment.requireContext().getPackageManager()).toString();
        appInfo.icon = packageInfo.applicationInfo.loadIcon(this.fragment.requireContext().getPackageManager());
        return appInfo;
    }
}
