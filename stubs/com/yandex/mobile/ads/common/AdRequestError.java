// Stands in for com.yandex.mobile.ads.common.AdRequestError (Yandex Mobile Ads SDK).
package com.yandex.mobile.ads.common;

/** Why an ad request failed; loads in the stand-in fail with Code.NO_FILL. */
public final class AdRequestError {
    /**
     * Only NO_FILL is defined; the real class lists more codes.
     */
    public static final class Code {
        public static final int NO_FILL = 4;
    }

    private final int code;
    private final String description;

    public AdRequestError(int code, String description) {
        this.code = code;
        this.description = description;
    }

    public int getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }
}
