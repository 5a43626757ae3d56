package app.scan.ui;

import android.animation.Animator;

import com.zenbelio.cleanmasterpro.view.fragment.JobFragment;

import ae.l_2;

/**
 * Ends the scan when the scan animation ends. A cancel also gets here, because Animator calls
 * onAnimationEnd after onAnimationCancel.
 */
public final class ScanAnimationEndListener implements Animator.AnimatorListener {
    public final JobFragment fragment;

    @Override
    public void onAnimationStart(Animator animator) { l_2.e(animator, "animation"); }

    @Override
    public void onAnimationEnd(Animator animator) {
        l_2.e(animator, "animation");
        this.fragment.finishScan();
    }

    @Override
    public void onAnimationCancel(Animator animator) { l_2.e(animator, "animation"); }

    @Override
    public void onAnimationRepeat(Animator animator) { l_2.e(animator, "animation"); }

    public ScanAnimationEndListener(JobFragment jobFragment) { this.fragment = jobFragment; }
}
