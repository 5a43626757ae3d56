/*
 * Plays a Lottie check-mark animation inside a container view and, when it ends, shows an
 * interstitial ad through the shared App.adManager. Dismissal of that ad flows back through
 * InterstitialCallback to resetInterstitialFlag(), which clears App.instance.initialized.
 * Subclasses must assign checkContainer and lottieCheck before calling showCheck(), which reveals
 * the container and starts playback. onPause() and onResume() pause and resume playback to follow
 * the fragment lifecycle, and onResume() does so only while the container is visible. Back
 * handling comes from BackPressFragment.
 */
package app.scan.ui;

import android.animation.Animator;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;

import com.airbnb.lottie.LottieAnimationView;
import com.zenbelio.cleanmasterpro.App;

import ads.InterstitialAdManager;
import kotlin.jvm.internal.Intrinsics;

public abstract class AnimatedCheckFragment extends BackPressFragment {
        public static final int initialValue = 0;
        /**
         * Assigned by subclasses. While it is null, onPause and onResume skip all animation work
         * and showCheck throws.
         */
        public View checkContainer;
        /**
         * Must be non-null whenever checkContainer is set. Each method here throws an
         * uninitialized-property exception if it is missing.
         */
        public LottieAnimationView lottieCheck;
        /**
         * Only onAnimationEnd does real work. The start, repeat and cancel callbacks just reject a
         * null argument.
         */
        public final Animator.AnimatorListener animationListener = new Animator.AnimatorListener() {
            @Override
            public final void onAnimationStart(Animator animation) {
                Intrinsics.checkNotNullParameter(animation, "animation");
            }

            @Override
            public final void onAnimationRepeat(Animator animation) {
                Intrinsics.checkNotNullParameter(animation, "animation");
            }

            @Override
            public final void onAnimationCancel(Animator animation) {
                Intrinsics.checkNotNullParameter(animation, "animation");
            }

            // Once the check animation ends, show an interstitial and reset the flag when it is dismissed.
            @Override
            public final void onAnimationEnd(Animator animation) {
                Intrinsics.checkNotNullParameter(animation, "animation");
                int value = AnimatedCheckFragment.initialValue;
                AnimatedCheckFragment fragment = AnimatedCheckFragment.this;
                // App.adManager is global. If it has not been set,
                // throwUninitializedPropertyAccessException always throws, so the throw null after
                // it is never reached.
                InterstitialAdManager adManager = App.adManager;
                if (adManager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("interUtil");
                    throw null;
                }
                // requireActivity() throws IllegalStateException if the fragment is no longer
                // attached when the animation ends.
                FragmentActivity activity = fragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                Lifecycle lifecycle = fragment.getLifecycle();
                Intrinsics.checkNotNullExpressionValue(lifecycle, "lifecycle");
                // The fragment's own lifecycle is passed along with its activity. The
                // InterstitialCallback wraps this fragment so that its onDone() can call
                // resetInterstitialFlag().
                adManager.show(activity, lifecycle, (InterstitialAdManager.DismissCallback)(new InterstitialCallback(fragment)));
            }
        };

        /**
         * Clears the shared initialized flag on App.instance. It is invoked from
         * InterstitialCallback.onDone() after the ad is dismissed, and subclasses may override it.
         */
        public void resetInterstitialFlag() {
            App.instance.initialized = false;
        }

        @Override
        public final void onPause() {
            super.onPause();
            if (this.checkContainer != null) {
                LottieAnimationView lottie = this.lottieCheck;
                if (lottie == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("lottieCheck");
                    throw null;
                }

                if (lottie == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("lottieCheck");
                    throw null;
                }

                // Only a running animation is paused; an idle or finished one is left as it is.
                if (lottie.isAnimating()) {
                    lottie.pauseAnimation();
                }
            }

        }

        @Override
        public final void onResume() {
            super.onResume();
            View checkContainer = this.checkContainer;
            if (checkContainer != null) {
                boolean visible = true;
                // Visibility 0 is View.VISIBLE. An invisible or gone container leaves the
                // animation untouched.
                if (checkContainer.getVisibility() != 0) {
                    visible = false;
                }

                if (visible) {
                    LottieAnimationView lottie = this.lottieCheck;
                    if (lottie == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("lottieCheck");
                        throw null;
                    }

                    lottie.resumeAnimation();
                }
            }

        }

        /**
         * Sets the container to VISIBLE and then calls playAnimation(). A null container throws
         * with the name lottieCheckContainer, and a null lottieCheck throws with the name
         * lottieCheck.
         */
        public final void showCheck() {
            View container = this.checkContainer;
            if (container != null) {
                container.setVisibility(View.VISIBLE);
                LottieAnimationView lottie = this.lottieCheck;
                if (lottie == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("lottieCheck");
                    throw null;
                }

                lottie.playAnimation();

            } else {
                Intrinsics.throwUninitializedPropertyAccessException("lottieCheckContainer");
                throw null;
            }
        }
}
