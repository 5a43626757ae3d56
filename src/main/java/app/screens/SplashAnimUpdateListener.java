/*
 * Writes each animation value to both ScanState.progress and the second panel's bar. Both kinds
 * take the same path; kind is stored but does not change the update. Keeping progress in shared
 * state lets a later stage resume from the shown value.
 */
package app.screens;

import android.animation.ValueAnimator;

import com.zenbelio.cleanmasterpro.view.activity.SplashActivity;

import state.ScanState;

/**
 * Shows a splash value on the second panel's progress bar: kind 0 on the way to 100, kind 1 on the
 * way to the midpoint after Continue.
 */
public final class SplashAnimUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    private final int kind;
    private final SplashActivity activity;

    public SplashAnimUpdateListener(int kind, SplashActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animator must produce Integer values, or the cast throws ClassCastException.
        int value = (Integer) animation.getAnimatedValue();
        ScanState.progress = value;
        activity.binding.firstHorizontalProgress.setProgress(value);
    }
}
