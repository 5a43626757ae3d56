/*
 * Animation listener that acts only when the animation ends. At that point it collapses the
 * junk-permission layout and sets the view model's selected function to the empty string. The
 * start, cancel and repeat callbacks only null-check the animator.
 */
package app.scan.ui;

import android.animation.Animator;
import android.view.View;

import app.databinding.MainBaseBinding;
import kotlin.jvm.internal.Intrinsics;
import com.zenbelio.cleanmasterpro.view.fragment.GeneralFragment;

public final class JunkPermissionHideListener implements Animator.AnimatorListener {
    public final GeneralFragment fragment;

    @Override
    public void onAnimationStart(Animator animator) { Intrinsics.checkNotNullParameter(animator, "animation"); }

    @Override
    public void onAnimationEnd(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
        MainBaseBinding binding = this.fragment.binding;
        // Ending the animation before the fragment's binding is set throws Kotlin's
        // uninitialized-property exception, so the panel stays and the selected function is left
        // unchanged.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View view = binding.junkPermissionLayout;
        Intrinsics.checkNotNullExpressionValue(view, "binding.junkPermissionLayout");
        // 8 is View.GONE, so the panel stops taking layout space. The panel is hidden before
        // the selected function is cleared.
        view.setVisibility(View.GONE);
        this.fragment.getViewModel().getSelectedFunction().setValue("");
    }

    @Override
    public void onAnimationCancel(Animator animator) { Intrinsics.checkNotNullParameter(animator, "animation"); }

    @Override
    public void onAnimationRepeat(Animator animator) { Intrinsics.checkNotNullParameter(animator, "animation"); }

    public JunkPermissionHideListener(GeneralFragment fragment) {
        this.fragment = fragment;
    }
}
