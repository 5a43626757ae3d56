package com.google.android.material.textfield;

import android.view.View;

import com.zenbelio.cleanmasterpro.view.fragment.ScanResultJunkFragment;

/**
 * Back button of the junk screen (kind 7). An app class, not Material API.
 */
public final class j implements View.OnClickListener {
    public final ScanResultJunkFragment fragment;

    public j(ScanResultJunkFragment fragment, int kind) {
        // Only this kind is constructed.
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.onBackPressed();
    }
}
