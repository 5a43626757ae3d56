// Stands in for com.yandex.mobile.ads.nativeads.NativeAdLoader (Yandex Mobile Ads SDK).
package com.yandex.mobile.ads.nativeads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.yandex.mobile.ads.common.AdRequestError;

/**
 * Loads native ads. No ad server is reachable, so every load answers "no fill" to the listener
 * set at the time the answer arrives (on the main thread, after the caller returns).
 */
public final class NativeAdLoader {
    private NativeAdLoadListener listener;

    public NativeAdLoader(Context context) {
    }

    public void setNativeAdLoadListener(NativeAdLoadListener listener) {
        this.listener = listener;
    }

    public void loadAd(NativeAdRequestConfiguration configuration) {
        // The images setting is never read; nothing cancels a pending answer, so it comes even if
        // the caller has gone.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onAdFailedToLoad(new AdRequestError(AdRequestError.Code.NO_FILL, "No ad for " + configuration.getAdUnitId()));
            }
        });
    }
}
