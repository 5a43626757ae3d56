/*
 * Fakes the store's install referrer service for tests. install registers the store package with a
 * service component that answers the bind action, and has Robolectric hand a StoreReferrer to
 * anyone binding that component. Its c method ignores the request and answers with a Bundle
 * holding the given string under "install_referrer". install must run before the code under test
 * binds.
 */
package com.zenbelio.cleanmasterpro;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import com.google.android.finsky.externalreferrer.IGetInstallReferrerService;

import org.robolectric.RuntimeEnvironment;

/**
 * Stands in for the store's install referrer service, a host service: the store package is
 * installed on the host and binding its referrer service gives this binder, which answers the
 * referrer string it was given.
 */
public final class StoreReferrer extends IGetInstallReferrerService.Stub {
    private static final String STORE = "com.android.vending";

    private final String referrer;

    private StoreReferrer(String referrer) {
        this.referrer = referrer;
    }

    @Override
    public Bundle c(Bundle request) {
        // A new Bundle on every call, built only from the stored referrer.
        Bundle details = new Bundle();
        details.putString("install_referrer", referrer);
        return details;
    }

    public static void install(String referrer) {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo store = new PackageInfo();
        store.packageName = STORE;
        store.versionCode = 80837300;
        // The store package carries no application info, only its name and version code.
        shadowOf(app.getPackageManager()).installPackage(store);
        ComponentName service = new ComponentName(STORE, "com.google.android.finsky.externalreferrer.GetInstallReferrerService");
        shadowOf(app.getPackageManager()).addServiceIfNotPresent(service);
        shadowOf(app.getPackageManager()).addIntentFilterForService(service,
                new IntentFilter("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE"));
        // Any bind to this component receives this binder, holding the referrer passed to install.
        shadowOf(app).setComponentNameAndServiceForBindService(service, new StoreReferrer(referrer));
    }
}
