/*
 * Holds the fragment passed in at construction as the large-file scan callback; the kind argument
 * is not stored.
 */
package com.zenbelio.cleanmasterpro.view.fragment;

/**
 * Hands the junk screen to the large-file scan (kind 8).
 */
public final class LargeFileCallback implements ScanResultJunkFragment.LargeFileScanCallback {
    public final Object fragment;

    public LargeFileCallback(Object fragment, int kind) {
        // Only this kind is constructed.
        this.fragment = fragment;
    }
}
