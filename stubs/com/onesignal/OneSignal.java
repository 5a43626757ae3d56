// Stands in for com.onesignal.OneSignal (OneSignal push SDK, 4.x): it keeps the app's settings; no push service is reached.
package com.onesignal;

import android.content.Context;
import android.util.Log;

public class OneSignal {
    private static Context appContext;
    private static String appId;

    /**
     * Only keeps the application context; the real call starts the SDK.
     */
    public static void initWithContext(Context context) {
        appContext = context.getApplicationContext();
    }

    public static void setAppId(String newAppId) {
        appId = newAppId;
        Log.i("OneSignal", "app id " + newAppId + "; push service not reachable, nothing registered");
    }
}
