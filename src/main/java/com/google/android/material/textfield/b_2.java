package com.google.android.material.textfield;

import android.animation.ValueAnimator;

import com.zenbelio.cleanmasterpro.view.fragment.ScanFragment;

/**
 * Progress of the scan screen (kind 1): shows the animator's value on its progress bar. An app
 * class, not Material API.
 */
public final class b_2 implements ValueAnimator.AnimatorUpdateListener {
    public final ScanFragment fragment;

    public b_2(ScanFragment fragment, int kind) {
        // Only this kind is constructed.
        this.fragment = fragment;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        fragment.binding.progressBar.setProgress((Integer) animation.getAnimatedValue());
    }
}
