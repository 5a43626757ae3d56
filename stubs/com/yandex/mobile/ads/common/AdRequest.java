// Stands in for com.yandex.mobile.ads.common.AdRequest (Yandex Mobile Ads SDK).
package com.yandex.mobile.ads.common;

/** An ad request; the stand-in sends nothing, so a request carries no targeting. */
public final class AdRequest {
    private AdRequest() {
    }

    /**
     * Has no setters, unlike the real builder.
     */
    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
