/*
 * An animator listener whose only action is on end. If the NotificationCleanGuildActivity is not
 * finishing, it posts a NotificationCleanRunnable built with code 15 to run 200 ms later.
 */
package app.screens;

import android.animation.Animator;

import com.zenbelio.cleanmasterpro.view.activity.NotificationCleanGuildActivity;

import ads.MainThreadPoster;
import app.listeners.NotificationCleanRunnable;

public final class DelayedFinishListener implements Animator.AnimatorListener {
    public final NotificationCleanGuildActivity activity;

    public DelayedFinishListener(final NotificationCleanGuildActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(final Animator animator) {
        // The finishing check is made now, but the task runs 200 ms later, so the activity may
        // start finishing in between.
        if (!this.activity.isFinishing()) {
            MainThreadPoster.postDelayed(new NotificationCleanRunnable(this, 15), 200L);
        }
    }

    @Override
    public void onAnimationCancel(final Animator animator) {
    }

    @Override
    public void onAnimationRepeat(final Animator animator) {
    }

    @Override
    public void onAnimationStart(final Animator animator) {
    }
}
