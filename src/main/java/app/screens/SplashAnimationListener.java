/*
 * Used on the first launch, when the first stage ends. Instead of moving on, it asks for the
 * notification permission. The splash then waits for the user's Continue before any further stage
 * runs.
 */
package app.screens;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.zenbelio.cleanmasterpro.view.activity.SplashActivity;

/**
 * End of the first stage on the first launch: the splash waits for Continue and asks for the
 * notification permission.
 */
public final class SplashAnimationListener extends AnimatorListenerAdapter {
    private final SplashActivity activity;

    public SplashAnimationListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        activity.requestNotificationPermission();
    }
}
