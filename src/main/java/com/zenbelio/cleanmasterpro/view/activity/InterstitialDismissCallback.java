/*
 * Called by InterstitialAdManager after the post-splash interstitial is done, and moves on to the
 * main screen through SplashActivity.openMainWithFunction.
 */
package com.zenbelio.cleanmasterpro.view.activity;

import ads.InterstitialAdManager;

public final class InterstitialDismissCallback implements InterstitialAdManager.DismissCallback {
    public final SplashActivity activity;

    public InterstitialDismissCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDone() {
        this.activity.openMainWithFunction();
    }
}
