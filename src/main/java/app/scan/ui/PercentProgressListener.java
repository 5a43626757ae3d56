/*
 * When an animation ends, writes a label such as "42 %" into memoryFreeText and sets memoryAnim's
 * progress to the float held in a shared Ref.FloatRef. The float is read at end time, not at
 * construction. The caller can change it after creating the listener, and the value current at the
 * end is applied. The other callbacks only null-check the animator.
 */
package app.scan.ui;

import android.animation.Animator;

import app.databinding.MainBaseBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import com.zenbelio.cleanmasterpro.view.fragment.GeneralFragment;

public final class PercentProgressListener implements Animator.AnimatorListener {
    public final GeneralFragment fragment;
    /**
     * Fixed at construction and formatted as number, space, percent sign: 42 becomes "42 %".
     */
    public final int percent;
    public final Ref.FloatRef progressValue;

    @Override
    public void onAnimationStart(Animator animator) { Intrinsics.checkNotNullParameter(animator, "animation"); }

    @Override
    public void onAnimationEnd(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
        GeneralFragment fragment = this.fragment;
        int percent = this.percent;
        // The shared holder is dereferenced only below, so updates made while the animation runs
        // are picked up.
        Ref.FloatRef state = this.progressValue;
        MainBaseBinding binding = fragment.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.memoryFreeText.setText(percent + " %");
        // The binding is read again before the second use; either read throws if the binding is
        // still null.
        MainBaseBinding binding2 = fragment.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding2.memoryAnim.setProgress(state.element);
    }

    /**
     * A cancelled animation still receives onAnimationEnd from Animator, so the text and progress
     * are applied on cancel as well.
     */
    @Override
    public void onAnimationCancel(Animator animator) { Intrinsics.checkNotNullParameter(animator, "animation"); }

    @Override
    public void onAnimationRepeat(Animator animator) { Intrinsics.checkNotNullParameter(animator, "animation"); }

    public PercentProgressListener(GeneralFragment fragment, int i, Ref.FloatRef state) {
        this.fragment = fragment;
        this.percent = i;
        this.progressValue = state;
    }
}
