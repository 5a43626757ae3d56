/*
 * Predicate over PackageInfo, used as a Kotlin Function1, that applies the same test as
 * LaunchablePackageFilter. It returns true only for launchable packages other than the hard-coded
 * one.
 */
package app.scan.ui;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LaunchablePackageFilterCheck extends Lambda implements Function1 {
        public final PackageManager packageManager;

    public LaunchablePackageFilterCheck(PackageManager packageManager) {
        super(1);
        this.packageManager = packageManager;
    }

    @Override
    public final Object invoke(Object obj) {
        PackageInfo packageInfo = (PackageInfo) obj;
        Intrinsics.checkNotNullParameter(packageInfo, "it");
        // A null launch intent means the package cannot be launched, and that gives false. The
        // hard-coded package also gives false even if it has a launcher entry, and every other
        // launchable package gives true.
        return (this.packageManager.getLaunchIntentForPackage(packageInfo.packageName) == null || Intrinsics.areEqual(packageInfo.packageName, "com.zenbelio.cleanmasterpro")) ? false : true;
    }
}
