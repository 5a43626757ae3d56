// Stands in for com.google.android.gms.ads.LoadAdError (Google Mobile Ads SDK).
package com.google.android.gms.ads;

/** Why an ad request failed; loads in the stand-in fail with AdRequest.ERROR_CODE_NO_FILL. */
public final class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
