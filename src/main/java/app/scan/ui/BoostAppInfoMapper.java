/*
 * Builds an AppInfo with label and icon for each PackageInfo it is applied to, using the boost
 * result fragment's context to reach the package manager. It is exposed as an untyped Function1,
 * so callers pass it where a Kotlin lambda is expected.
 */
package app.scan.ui;

import android.content.pm.PackageInfo;
import android.content.pm.PackageItemInfo;
import android.content.pm.PackageManager;

import com.zenbelio.cleanmasterpro.view.fragment.ScanResultBoostFragment;

import app.model.AppInfo;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BoostAppInfoMapper extends Lambda implements Function1 {
    public final ScanResultBoostFragment fragment;

    @Override
    public final Object invoke(Object obj) {
        PackageInfo packageInfo = (PackageInfo) obj;
        Intrinsics.checkNotNullParameter(packageInfo, "p");
        AppInfo appInfo = new AppInfo(0);
        PackageItemInfo applicationInfo = packageInfo.applicationInfo;
        // Throws IllegalStateException when the fragment has no context, for example after it is
        // detached.
        PackageManager packageManager = this.fragment.requireContext().getPackageManager();
        appInfo.appName = applicationInfo.loadLabel(packageManager).toString();
        // The returned object is new on every call; nothing is cached between packages.
        appInfo.icon = packageInfo.applicationInfo.loadIcon(this.fragment.requireContext().getPackageManager());
        return appInfo;
    }

    public BoostAppInfoMapper(ScanResultBoostFragment scanResultBoostFragment) {
        super(1);
        this.fragment = scanResultBoostFragment;
    }
}
