/*
 * Chains the next step of the animation. When an animation ends and the activity is not finishing,
 * it passes mIvItem1 with index 0 to the activity's animateItem. The other callbacks do nothing.
 */
package app.screens;

import android.animation.Animator;
import android.view.View;

import com.zenbelio.cleanmasterpro.view.activity.NotificationCleanGuildActivity;

public final class GuildAnimatorListener implements Animator.AnimatorListener {
    public final NotificationCleanGuildActivity activity;

    public GuildAnimatorListener(final NotificationCleanGuildActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(final Animator animator) {
    }

    @Override
    public void onAnimationEnd(final Animator animator) {
        final NotificationCleanGuildActivity activity = this.activity;
        if (activity.isFinishing()) {
            return;
        }
        View view = activity.mIvItem1;
        activity.animateItem(view, 0);
    }

    @Override
    public void onAnimationCancel(final Animator animator) {
    }

    @Override
    public void onAnimationRepeat(final Animator animator) {
    }
}
