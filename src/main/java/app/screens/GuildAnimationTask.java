/*
 * A Runnable whose mode picks its job. Mode 0 asks the app-open util to show an ad on resume for
 * the activity. Any other mode plays a 300 ms animation that grows the first item and fades the
 * label together. When that animation ends, GuildAnimatorListener moves on to animating mIvItem1.
 */
package app.screens;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import com.zenbelio.cleanmasterpro.App;
import com.zenbelio.cleanmasterpro.view.activity.NotificationCleanGuildActivity;

public final class GuildAnimationTask implements Runnable {
    public final int mode;
    public final NotificationCleanGuildActivity activity;

    public GuildAnimationTask(final NotificationCleanGuildActivity activity, final int n) {
        this.mode = n;
        this.activity = activity;
    }

    @Override
    public void run() {
        switch (this.mode) {
            case 0:
                App.Accessors.getAppOpenUtil().showAdOnResume(activity);
                return;
            default:
                // The finishing check comes before any view is touched, so no animation starts on
                // a screen that is closing.
                if (activity.isFinishing()) {
                    return;
                }
                final View pivotXTarget = activity.mLayoutItem0;
                // The pivot is at the bottom centre, so the item grows upward and outward from its
                // bottom edge. The width is halved with integer division, so a width of 201 gives
                // a pivot x of 100.
                pivotXTarget.setPivotX(pivotXTarget.getWidth() / 2);
                final View pivotYTarget = activity.mLayoutItem0;
                pivotYTarget.setPivotY(pivotYTarget.getHeight());
                final View scaleXTarget = activity.mLayoutItem0;
                // Scaling from 1.0 to 1.34 makes an item 100 px wide end at about 134 px.
                final ObjectAnimator objectAnimatorOfFloat = ObjectAnimator.ofFloat(scaleXTarget, View.SCALE_X, 1.0f, 1.34f);
                final View scaleYTarget = activity.mLayoutItem0;
                final Animator animatorOfFloat = ObjectAnimator.ofFloat(scaleYTarget, View.SCALE_Y, 1.0f, 1.34f);
                final TextView label = activity.mTvLabel;
                // Float.MIN_VALUE is the smallest positive float, so the label ends almost fully
                // transparent but not at exactly zero alpha.
                final ObjectAnimator objectAnimatorOfFloat2 = ObjectAnimator.ofFloat(label, View.ALPHA, 1.0f, Float.MIN_VALUE);
                animatorOfFloat.setInterpolator(new LinearInterpolator());
                final AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.addListener(new GuildAnimatorListener(activity));
                animatorSet.play(objectAnimatorOfFloat).with(animatorOfFloat).with(objectAnimatorOfFloat2);
                // The set's duration applies to all three animators, so they run in step.
                animatorSet.setDuration(300L);
                animatorSet.setInterpolator(new LinearInterpolator());
                animatorSet.start();
        }
    }
}
