// Stands in for com.google.android.gms.ads.AdView (Google Mobile Ads SDK banner view).
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A banner slot. No ad server is reachable, so every load answers "no fill" to the AdListener
 * set at the time the answer arrives (on the main thread, after the caller returns) and the view
 * stays empty.
 */
public final class AdView extends FrameLayout {
    private AdListener adListener;
    private OnPaidEventListener onPaidEventListener;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /** Kept for paid events, which only a shown ad raises. */
    public void setOnPaidEventListener(OnPaidEventListener listener) {
        this.onPaidEventListener = listener;
    }

    public void loadAd(AdRequest adRequest) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adListener != null) {
                adListener.onAdFailedToLoad(new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", "com.google.android.gms.ads"));
            }
        });
    }

    /** Pauses refreshing; with no ad shown there is nothing to pause. */
    public void pause() {
    }

    public void resume() {
    }
}
