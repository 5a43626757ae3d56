package app.scan.ui;

import app.cleaner.ui.JunkExpandableListAdapter;

import com.zenbelio.cleanmasterpro.view.fragment.ScanResultJunkFragment;

/**
 * Junk list callback bound to the junk scan result screen.
 */
public final class JunkScanCallback implements JunkExpandableListAdapter.JunkCallback {
    /**
     * Keeps a reference to the junk result screen; this class adds no behaviour of its own.
     */
    public final ScanResultJunkFragment fragment;

    public JunkScanCallback(ScanResultJunkFragment fragment) {
        this.fragment = fragment;
    }
}
