package app.scan.ui;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import ae.l_2;
import ae.m_2;

/**
 * Keeps only packages that have a launch intent, and drops the app's own package.
 */
public final class ExternalAppFilter extends m_2 implements zd.l_2 {
    public final PackageManager packageManager;

    @Override
    public final Object invoke(Object obj) {
        PackageInfo packageInfo = (PackageInfo) obj;
        l_2.e(packageInfo, "it");
        return Boolean.valueOf(this.packageManager.getLaunchIntentForPackage(packageInfo.packageName) != null && !l_2.a(packageInfo.packageName, "com.zenbelio.cleanmasterpro"));
    }

    public ExternalAppFilter(PackageManager packageManager2) {
        super(1);
        this.packageManager = packageManager2;
    }
}
