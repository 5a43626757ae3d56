// Stands in for com.yandex.mobile.ads.nativeads.NativeAdLoadListener (Yandex Mobile Ads SDK).
package com.yandex.mobile.ads.nativeads;

import com.yandex.mobile.ads.common.AdRequestError;

public interface NativeAdLoadListener {
    /**
     * Never called here: loads only fail.
     */
    void onAdLoaded(NativeAd nativeAd);

    void onAdFailedToLoad(AdRequestError error);
}
