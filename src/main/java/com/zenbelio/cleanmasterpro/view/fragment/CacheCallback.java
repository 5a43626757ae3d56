/*
 * Keeps the fragment it was given for the scan callback; the kind argument is neither checked nor
 * stored.
 */
package com.zenbelio.cleanmasterpro.view.fragment;

/**
 * Hands the junk screen to the app-cache scan (kind 7).
 */
public final class CacheCallback implements ScanResultJunkFragment.CacheScanCallback {
    public final Object fragment;

    public CacheCallback(Object fragment, int kind) {
        // Only this kind is constructed.
        this.fragment = fragment;
    }
}
