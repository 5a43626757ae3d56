package app.scan.ui;

import android.animation.Animator;

import app.databinding.MainBaseBinding;
import ae.l_2;
import ae.w_2;
import com.zenbelio.cleanmasterpro.view.fragment.GeneralFragment;

/**
 * Writes the memory percent text and the progress when the animation ends.
 */
public final class PercentProgressListener implements Animator.AnimatorListener {
    public final GeneralFragment fragment;
    /**
     * Fixed at construction.
     */
    public final int percent;
    /**
     * Read only when the animation ends, so a change made to it during the animation is what gets
     * shown.
     */
    public final w_2 progressValue;

    @Override
    public void onAnimationStart(Animator animator) { l_2.e(animator, "animation"); }

    @Override
    public void onAnimationEnd(Animator animator) {
        l_2.e(animator, "animation");
        GeneralFragment fragment = this.fragment;
        int percent = this.percent;
        w_2 state = this.progressValue;
        MainBaseBinding binding = fragment.binding;
        if (binding == null) {
            l_2.j("binding");
            throw null;
        }
        // Prints a space before the sign: 42 gives "42 %".
        binding.memoryFreeText.setText(percent + " %");
        MainBaseBinding binding2 = fragment.binding;
        if (binding2 == null) {
            l_2.j("binding");
            throw null;
        }
        binding2.memoryAnim.setProgress(state.b);
    }

    @Override
    public void onAnimationCancel(Animator animator) { l_2.e(animator, "animation"); }

    @Override
    public void onAnimationRepeat(Animator animator) { l_2.e(animator, "animation"); }

    public PercentProgressListener(GeneralFragment fragment, int i, w_2 state) {
        this.fragment = fragment;
        this.percent = i;
        this.progressValue = state;
    }
}
