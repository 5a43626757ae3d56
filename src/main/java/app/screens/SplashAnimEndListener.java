/*
 * When the post-Continue stage ends, writes the target value to ScanState.progress, so the next
 * stage starts from it and not from the last animation frame. It then asks the presenter to move
 * on, if one is set.
 */
package app.screens;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.zenbelio.cleanmasterpro.view.activity.SplashActivity;

import state.ScanState;

/**
 * End of the stage after Continue: keeps the value reached and lets the presenter start the last
 * stage.
 */
public final class SplashAnimEndListener extends AnimatorListenerAdapter {
    private final int finalValue;
    private final SplashActivity activity;

    public SplashAnimEndListener(int finalValue, SplashActivity activity) {
        this.finalValue = finalValue;
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        ScanState.progress = finalValue;
        // If no presenter is set, the splash does not advance from here.
        if (activity.presenter != null) {
            activity.presenter.dismiss();
        }
    }
}
