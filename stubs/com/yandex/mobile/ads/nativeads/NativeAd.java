// Stands in for com.yandex.mobile.ads.nativeads.NativeAd (Yandex Mobile Ads SDK).
package com.yandex.mobile.ads.nativeads;

/** A loaded native ad. */
public interface NativeAd {
    /**
     * The real interface also has getAdAssets and bindNativeAd.
     */
    void setNativeAdEventListener(NativeAdEventListener listener);
}
