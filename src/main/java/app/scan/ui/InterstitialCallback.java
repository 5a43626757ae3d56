/*
 * Adapter that AnimatedCheckFragment passes to InterstitialAdManager.show. Its onDone() calls the
 * fragment's resetInterstitialFlag(), which clears App.instance.initialized.
 */
package app.scan.ui;

import ads.InterstitialAdManager;

public final class InterstitialCallback implements InterstitialAdManager.DismissCallback {
    public final AnimatedCheckFragment fragment;

    public InterstitialCallback(AnimatedCheckFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDone() {
        this.fragment.resetInterstitialFlag();
    }
}
