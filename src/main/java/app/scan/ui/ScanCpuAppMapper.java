/*
 * Maps a PackageInfo to a new AppInfo holding that app's display label and icon. Both are loaded
 * through the package manager of the owning ScanResultCpuFragment's context.
 */
package app.scan.ui;

import android.content.pm.PackageInfo;

import com.zenbelio.cleanmasterpro.view.fragment.ScanResultCpuFragment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.model.AppInfo;

public final class ScanCpuAppMapper extends Lambda implements Function1 {
    public final ScanResultCpuFragment fragment;

    public ScanCpuAppMapper(ScanResultCpuFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        PackageInfo packageInfo = (PackageInfo) obj;
        Intrinsics.checkNotNullParameter(packageInfo, "p");
        // Only appName and icon are set here; every other field keeps what AppInfo(0) gives it.
        AppInfo appInfo = new AppInfo(0);
        // requireContext() throws IllegalStateException if the fragment is detached when the
        // mapping runs. A null applicationInfo would throw NullPointerException.
        appInfo.appName = packageInfo.applicationInfo.loadLabel(this.fragment.requireContext().getPackageManager()).toString();
        appInfo.icon = packageInfo.applicationInfo.loadIcon(this.fragment.requireContext().getPackageManager());
        return appInfo;
    }
}
