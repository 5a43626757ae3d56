// Stands in for com.yandex.mobile.ads.interstitial.InterstitialAd (Yandex Mobile Ads SDK).
package com.yandex.mobile.ads.interstitial;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdRequestError;

/**
 * A full-screen ad. No ad server is reachable, so every load answers "no fill" to the listener
 * (on the main thread, after the caller returns, unless the ad was destroyed first) and the ad
 * never becomes loaded.
 */
public final class InterstitialAd {
    private String adUnitId;
    private InterstitialAdEventListener listener;
    private boolean destroyed;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setInterstitialAdEventListener(InterstitialAdEventListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest adRequest) {
        // A load after destroy still posts, but the check drops the answer; the request is never
        // read.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!destroyed && listener != null) {
                listener.onAdFailedToLoad(new AdRequestError(AdRequestError.Code.NO_FILL, "No ad for " + adUnitId));
            }
        });
    }

    public boolean isLoaded() {
        return false;
    }

    /** Shows the ad if one has loaded; none ever does here. */
    public void show() {
    }

    /** Releases the ad; no event reaches the listener afterwards. */
    public void destroy() {
        destroyed = true;
        listener = null;
    }
}
