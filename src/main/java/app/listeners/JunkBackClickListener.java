/*
 * Sends the junk screen's back button to the fragment's own back handling. The kind argument has
 * no effect.
 */
package app.listeners;

import android.view.View;

import com.zenbelio.cleanmasterpro.view.fragment.ScanResultJunkFragment;

/**
 * Back button of the junk screen (kind 7).
 */
public final class JunkBackClickListener implements View.OnClickListener {
    public final ScanResultJunkFragment fragment;

    public JunkBackClickListener(ScanResultJunkFragment fragment, int kind) {
        // Only this kind is constructed.
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.onBackPressed();
    }
}
