/*
 * Starts one of two ad SDKs, chosen by the stored geo flag. The completion callbacks are empty, so
 * callers go on at once and do not wait for the SDK to finish starting.
 */
package ads;

import android.app.Activity;

import com.zenbelio.cleanmasterpro.App;

/**
 * Starts the SDK of the ad network in use (AdMob when geo allows it, else Yandex) before the
 * splash asks for its first ad.
 */
public final class AdInitializer {
    public static void init(Activity activity) {
        // The flag is read on every call, so a change to it picks the other network the next time
        // init runs.
        if (App.Accessors.getSharedPreferences().isGeoEnabled()) {
            com.google.android.gms.ads.MobileAds.initialize(activity, status -> { });
        } else {
            com.yandex.mobile.ads.common.MobileAds.initialize(activity, () -> { });
        }
    }
}
