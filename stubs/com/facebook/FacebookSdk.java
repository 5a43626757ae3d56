// Stand-in for the Facebook SDK's FacebookSdk (com.facebook:facebook-core), which this build does not
// ship: the SDK's settings and background executor, for the members the project's code calls.
package com.facebook;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;

import java.util.concurrent.Executor;

public final class FacebookSdk {
    private static volatile Context applicationContext;
    private static volatile String applicationId;
    private static volatile boolean autoLogAppEventsEnabled = true;
    private static volatile boolean featureChecked;

    private FacebookSdk() {
    }

    /** Keeps the application context and reads the app id and auto-logging flag from the manifest. */
    public static synchronized void sdkInitialize(Context context) {
        applicationContext = context.getApplicationContext();
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                Object id = info.metaData.get("com.facebook.sdk.ApplicationId");
                applicationId = id == null ? null : String.valueOf(id);
                autoLogAppEventsEnabled = info.metaData.getBoolean("com.facebook.sdk.AutoLogAppEventsEnabled", true);
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
    }

    /** The application context, or null before sdkInitialize. */
    public static Context getApplicationContext() {
        // Returns null before sdkInitialize in this stub, whereas the Facebook SDK's
        // getApplicationContext throws when the SDK has not been initialized.
        return applicationContext;
    }

    /** The app id from the manifest, or null when none is set. */
    public static String getApplicationId() {
        return applicationId;
    }

    public static boolean getAutoLogAppEventsEnabled() {
        return autoLogAppEventsEnabled;
    }

    /** The executor for the SDK's background work. */
    public static Executor getExecutor() {
        return AsyncTask.THREAD_POOL_EXECUTOR;
    }

    /** Records the outcome of a feature check made at start-up. */
    public static void onFeatureChecked(boolean enabled) {
        featureChecked = enabled;
    }
}
