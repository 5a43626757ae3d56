/*
 * Returns true for a PackageInfo only if the package manager can give a launch intent for it and
 * its name differs from the one hard-coded package. It is a one-argument predicate, so it can be
 * passed to Kotlin filter calls.
 */
package app.scan.ui;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LaunchableAppFilter extends Lambda implements Function1 {
    public final PackageManager packageManager;

    @Override
    public final Object invoke(Object obj) {
        PackageInfo packageInfo = (PackageInfo) obj;
        Intrinsics.checkNotNullParameter(packageInfo, "it");
        // A missing launch intent short-circuits to false before the name is compared.
        return Boolean.valueOf(this.packageManager.getLaunchIntentForPackage(packageInfo.packageName) != null && !Intrinsics.areEqual(packageInfo.packageName, "com.zenbelio.cleanmasterpro"));
    }

    public LaunchableAppFilter(PackageManager packageManager2) {
        super(1);
        this.packageManager = packageManager2;
    }
}
