package app.scan.ui;

import android.animation.Animator;
import android.view.View;

import app.databinding.MainBaseBinding;
import ae.l_2;
import com.zenbelio.cleanmasterpro.view.fragment.GeneralFragment;

/**
 * Hides the junk-permission panel once its hide animation ends. Animator also calls onAnimationEnd
 * after onAnimationCancel, so a cancelled hide still hides the panel.
 */
public final class JunkPermissionHideListener implements Animator.AnimatorListener {
    public final GeneralFragment fragment;

    @Override
    public void onAnimationStart(Animator animator) { l_2.e(animator, "animation"); }

    @Override
    public void onAnimationEnd(Animator animator) {
        l_2.e(animator, "animation");
        MainBaseBinding binding = this.fragment.binding;
        if (binding == null) {
            l_2.j("binding");
            throw null;
        }
        View view = binding.junkPermissionRelative;
        l_2.d(view, "binding.junkPermissionRelative");
        // 8 is View.GONE, so the panel stops taking layout space. The panel is hidden before
        // message receives the empty string.
        view.setVisibility(8);
        this.fragment.getViewModel().message.i("");
    }

    @Override
    public void onAnimationCancel(Animator animator) { l_2.e(animator, "animation"); }

    @Override
    public void onAnimationRepeat(Animator animator) { l_2.e(animator, "animation"); }

    public JunkPermissionHideListener(GeneralFragment fragment) {
        this.fragment = fragment;
    }
}
