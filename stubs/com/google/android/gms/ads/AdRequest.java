// Stands in for com.google.android.gms.ads.AdRequest (Google Mobile Ads SDK).
package com.google.android.gms.ads;

/** An ad request; the stand-in sends nothing, so a request carries no targeting. */
public class AdRequest {
    /** The request went through, but no ad was available for it. */
    public static final int ERROR_CODE_NO_FILL = 3;

    protected AdRequest(Builder builder) {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
