/*
 * On later launches, when the first stage ends, hides the first panel and shows the second, then
 * lets the presenter, if set, start the last stage. Progress is not reset here, so the last stage
 * resumes from the value left in ScanState by the update listeners.
 */
package app.screens;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.zenbelio.cleanmasterpro.view.activity.SplashActivity;

/**
 * End of the first stage on later launches: switches to the second panel and lets the presenter
 * start the last stage from where the progress stopped.
 */
public final class SplashAnimationEndListener extends AnimatorListenerAdapter {
    private final SplashActivity activity;

    public SplashAnimationEndListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        activity.binding.firstRelative.setVisibility(View.GONE);
        activity.binding.secondRelative.setVisibility(View.VISIBLE);
        if (activity.presenter != null) {
            activity.presenter.dismiss();
        }
    }
}
