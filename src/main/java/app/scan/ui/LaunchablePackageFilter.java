/*
 * Predicate over PackageInfo, used as a Kotlin Function1, that returns true only for packages with
 * a launch intent whose name differs from the one hard-coded package name.
 */
package app.scan.ui;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LaunchablePackageFilter extends Lambda implements Function1 {
        public final PackageManager packageManager;

    public LaunchablePackageFilter(PackageManager packageManager) {
        super(1);
        this.packageManager = packageManager;
    }

    @Override
    public final Object invoke(Object obj) {
        PackageInfo packageInfo = (PackageInfo) obj;
        Intrinsics.checkNotNullParameter(packageInfo, "it");
        // getLaunchIntentForPackage returns null for a package with no launcher entry, and such
        // packages give false. Example: a launchable package with any other name gives true, while
        // the hard-coded name gives false even if it is launchable.
        return (this.packageManager.getLaunchIntentForPackage(packageInfo.packageName) == null || Intrinsics.areEqual(packageInfo.packageName, "com.zenbelio.cleanmasterpro")) ? false : true;
    }
}
