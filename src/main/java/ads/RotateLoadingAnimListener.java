/*
 * Listens to a RotateLoading view's animation and acts only when it ends. It clears the view's
 * animating flag, redraws the view and then grows it back from zero to full size. The start,
 * repeat and cancel callbacks do nothing.
 */
package ads;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.animation.LinearInterpolator;

import com.zenbelio.cleanmasterpro.utils.RotateLoading;

public final class RotateLoadingAnimListener implements Animator.AnimatorListener {
    public final RotateLoading loading;

    public RotateLoadingAnimListener(RotateLoading rotateLoading) {
        this.loading = rotateLoading;
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        RotateLoading rotateLoading = this.loading;
        // The flag is cleared before invalidate, so the redraw it requests sees the flag off.
        rotateLoading.animating = false;
        rotateLoading.invalidate();
        // Both axes scale from 0 to 1 over 300 ms with linear timing and play together, so the
        // view grows by the same proportion in each direction.
        ObjectAnimator ofFloat = ObjectAnimator.ofFloat(rotateLoading, "scaleX", 0.0f, 1.0f);
        ObjectAnimator ofFloat2 = ObjectAnimator.ofFloat(rotateLoading, "scaleY", 0.0f, 1.0f);
        ofFloat.setDuration(300L);
        ofFloat.setInterpolator(new LinearInterpolator());
        ofFloat2.setDuration(300L);
        ofFloat2.setInterpolator(new LinearInterpolator());
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(ofFloat, ofFloat2);
        animatorSet.start();
    }
}
