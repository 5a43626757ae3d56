/*
 * Calls the fragment's showCheck when the scan animation ends. The other callbacks only null-check
 * the animator. Animator calls onAnimationEnd after a cancel as well, so a cancelled animation
 * still leads to showCheck.
 */
package app.scan.ui;

import android.animation.Animator;

import com.zenbelio.cleanmasterpro.view.fragment.JobFragment;

import kotlin.jvm.internal.Intrinsics;

public final class ScanAnimationEndListener implements Animator.AnimatorListener {
    public final JobFragment fragment;

    @Override
    public void onAnimationStart(Animator animator) { Intrinsics.checkNotNullParameter(animator, "animation"); }

    @Override
    public void onAnimationEnd(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
        // showCheck runs on the thread that delivers animator callbacks.
        this.fragment.showCheck();
    }

    @Override
    public void onAnimationCancel(Animator animator) { Intrinsics.checkNotNullParameter(animator, "animation"); }

    @Override
    public void onAnimationRepeat(Animator animator) { Intrinsics.checkNotNullParameter(animator, "animation"); }

    public ScanAnimationEndListener(JobFragment jobFragment) { this.fragment = jobFragment; }
}
