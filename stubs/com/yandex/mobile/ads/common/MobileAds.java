// Stands in for com.yandex.mobile.ads.common.MobileAds (Yandex Mobile Ads SDK).
package com.yandex.mobile.ads.common;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class MobileAds {
    /**
     * Starts the SDK. The stand-in has nothing to start; it tells the listener it is done, on the
     * main thread after the caller returns.
     */
    public static void initialize(Context context, InitializationListener initializationListener) {
        // The context is never read.
        new Handler(Looper.getMainLooper()).post(initializationListener::onInitializationCompleted);
    }
}
