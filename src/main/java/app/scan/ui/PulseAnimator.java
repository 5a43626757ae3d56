/*
 * View animation that moves its target's alpha from 1.0 down to 0.4 and back to 1.0 through one
 * ObjectAnimator, giving a single fade pulse per run. Duration and repeats are left to the
 * BaseViewAnimator settings.
 */
package app.scan.ui;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

import com.daimajia.androidanimations.library.BaseViewAnimator;

import kotlin.jvm.internal.Intrinsics;

public final class PulseAnimator extends BaseViewAnimator {
        @Override
        public final void prepare(View target) {
            Intrinsics.checkNotNullParameter(target, "target");
            this.getAnimatorAgent().playTogether((Animator[])(new ObjectAnimator[]{ObjectAnimator.ofFloat(target, "alpha", new float[]{1.0F, 0.4F, 1.0F})}));
        }
}
