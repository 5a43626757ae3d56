package com.facebook.login;

import com.zenbelio.cleanmasterpro.view.fragment.ScanResultJunkFragment;

/**
 * Hands the junk screen to the large-file scan (kind 8). An app class, not Facebook SDK API.
 */
public final class k implements ScanResultJunkFragment.LargeFileScanCallback {
    public final Object c;

    public k(Object c, int kind) {
        // Only this kind is constructed.
        this.c = c;
    }
}
