// Stands in for com.yandex.mobile.ads.banner.AdSize (Yandex Mobile Ads SDK).
package com.yandex.mobile.ads.banner;

/** Size of a banner slot. */
public final class AdSize {
    private final int width;

    private AdSize(int width) {
        this.width = width;
    }

    /** A banner as wide as the given width in dp, its height chosen by the SDK. */
    public static AdSize stickySize(int width) {
        // Keeps only the width; no height is ever computed.
        return new AdSize(width);
    }
}
