/*
 * Declares the views of a splash screen: several relative layouts, two horizontal progress bars,
 * two animations, policy, version, progress and loading texts, and a continue button.
 * SplashScreenBinding casts slots of its mapBindings array into the constructor. Each field is
 * assigned once and never changes.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class SplashBaseBinding extends ViewDataBinding {

    public final TextView loadingTexts;
    public final LottieAnimationView splashCheckAnim;
    public final ProgressBar horizontalProgress;
    public final ProgressBar firstHorizontalProgress;
    public final TextView policyText;
    public final RelativeLayout progressRelative;
    public final RelativeLayout doneRelative;
    public final RelativeLayout firstRelative;
    public final LottieAnimationView initAnim;
    public final RelativeLayout secondRelative;
    public final TextView versionText;
    public final Button continueButton;
    public final TextView progressText;

    /**
     * The four RelativeLayout arguments are told apart only by position. For example, the first
     * becomes progressRelative and the third becomes firstRelative. A caller that swaps them still
     * compiles but binds the wrong layouts.
     */
    public SplashBaseBinding(
            final Object bindingComponent,
            final View view,
            final TextView loadingTexts,
            final LottieAnimationView splashCheckAnim,
            final ProgressBar horizontalProgress,
            final ProgressBar firstHorizontalProgress,
            final TextView policyText,
            final RelativeLayout relativeLayout,
            final RelativeLayout relativeLayout2,
            final RelativeLayout relativeLayout3,
            final LottieAnimationView initAnim,
            final RelativeLayout relativeLayout4,
            final TextView versionText,
            final Button continueButton,
            final TextView progressText) {
        // Passes 0 as the local field count, so the library observes no data for this layout.
        super(bindingComponent, view, 0);
        this.loadingTexts = loadingTexts;
        this.splashCheckAnim = splashCheckAnim;
        this.horizontalProgress = horizontalProgress;
        this.firstHorizontalProgress = firstHorizontalProgress;
        this.policyText = policyText;
        this.progressRelative = relativeLayout;
        this.doneRelative = relativeLayout2;
        this.firstRelative = relativeLayout3;
        this.initAnim = initAnim;
        this.secondRelative = relativeLayout4;
        this.versionText = versionText;
        this.continueButton = continueButton;
        this.progressText = progressText;
    }
}
