/*
 * Writes each first-stage value to ScanState.progress and to the first panel. The bar and the text
 * stay in step with each other. The kind argument is stored but the update does not read it.
 */
package app.screens;

import android.animation.ValueAnimator;

import com.zenbelio.cleanmasterpro.view.activity.SplashActivity;

import state.ScanState;

/**
 * Shows a first-stage splash value on the first panel's progress bar and percent text. Kind 0.
 */
public final class SplashUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    private final int kind;
    private final SplashActivity activity;

    public SplashUpdateListener(int kind, SplashActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int value = (Integer) animation.getAnimatedValue();
        ScanState.progress = value;
        activity.binding.horizontalProgress.setProgress(value);
        // For example, a value of 42 shows as "42%".
        activity.binding.progressText.setText(value + "%");
    }
}
