// Stands in for com.google.android.gms.ads.appopen.AppOpenAd (Google Mobile Ads SDK).
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;

/** An ad shown when the app comes to the foreground. No ad server is reachable, so none loads. */
public abstract class AppOpenAd {
    public abstract static class AppOpenAdLoadCallback extends AdLoadCallback<AppOpenAd> {
    }

    /**
     * Requests an ad. The answer is "no fill", given to the callback on the main thread after
     * the caller returns.
     */
    public static void load(Context context, String adUnitId, AdRequest adRequest, AppOpenAdLoadCallback loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.onAdFailedToLoad(
                new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", "com.google.android.gms.ads")));
    }

    public abstract void setFullScreenContentCallback(FullScreenContentCallback fullScreenContentCallback);

    public abstract void setOnPaidEventListener(OnPaidEventListener listener);

    public abstract void show(Activity activity);
}
