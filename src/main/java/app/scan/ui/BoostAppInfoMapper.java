package app.scan.ui;

import android.content.pm.PackageInfo;
import android.content.pm.PackageItemInfo;
import android.content.pm.PackageManager;

import com.zenbelio.cleanmasterpro.view.fragment.ScanResultBoostFragment;

import model.AppInfo;
import ae.l_2;
import ae.m_2;

/**
 * Turns a package into an AppInfo with its label and icon set.
 */
public final class BoostAppInfoMapper extends m_2 implements zd.l_2 {
    public final ScanResultBoostFragment fragment;

    @Override
    public final Object invoke(Object obj) {
        PackageInfo packageInfo = (PackageInfo) obj;
        l_2.e(packageInfo, "p");
        AppInfo appInfo = new AppInfo(0);
        PackageItemInfo applicationInfo = packageInfo.applicationInfo;
        // requireContext throws if the fragment is not attached. Label and icon are loaded on
        // every call.
        PackageManager packageManager = this.fragment.requireContext().getPackageManager();
        appInfo.appName = applicationInfo.loadLabel(packageManager).toString();
        appInfo.icon = packageInfo.applicationInfo.loadIcon(this.fragment.requireContext().getPackageManager());
        return appInfo;
    }

    public BoostAppInfoMapper(ScanResultBoostFragment scanResultBoostFragment) {
        super(1);
        this.fragment = scanResultBoostFragment;
    }
}
