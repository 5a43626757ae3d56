/*
 * Gives the Downloads scan a reference to the junk screen. The reference is untyped, so users must
 * cast it. The kind argument is not kept.
 */
package app.support;

import com.zenbelio.cleanmasterpro.view.fragment.ScanResultJunkFragment;

/**
 * Hands the junk screen to the Downloads scan (kind 14).
 */
public final class DownloadCallback implements ScanResultJunkFragment.DownloadScanCallback {
    public final Object fragment;

    public DownloadCallback(Object fragment, int kind) {
        // Only this kind is constructed.
        this.fragment = fragment;
    }
}
