/*
 * Shows the scan animator's value on the scan screen's progress bar. The kind argument has no
 * effect.
 */
package app.listeners;

import android.animation.ValueAnimator;

import com.zenbelio.cleanmasterpro.view.fragment.ScanFragment;

/**
 * Progress of the scan screen (kind 1): shows the animator's value on its progress bar.
 */
public final class ScanProgressUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final ScanFragment fragment;

    public ScanProgressUpdater(ScanFragment fragment, int kind) {
        // Only this kind is constructed.
        this.fragment = fragment;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // The cast needs an int-valued animator; a float animator would throw ClassCastException
        // here. The binding must still be set whenever a frame arrives.
        fragment.binding.progressBar.setProgress((Integer) animation.getAnimatedValue());
    }
}
