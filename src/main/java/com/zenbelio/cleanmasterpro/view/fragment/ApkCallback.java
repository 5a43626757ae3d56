/*
 * Keeps the fragment it was given for the scan callback; the kind argument is neither checked nor
 * stored.
 */
package com.zenbelio.cleanmasterpro.view.fragment;

/**
 * Hands the junk screen to the APK scan (kind 13).
 */
public final class ApkCallback implements ScanResultJunkFragment.ApkScanCallback {
    public final Object fragment;

    public ApkCallback(Object fragment, int kind) {
        // Only this kind is constructed.
        this.fragment = fragment;
    }
}
