/*
 * Declares the views of one job item: a name text, a battery card, a check container with its
 * animation, a job animation, a progress bar and a job text. JobItemBinding fills these fields by
 * casting slots of the array that mapBindings returns, and the arguments must arrive in the
 * constructor's order.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Holds the job item's views. Every field is final and set once. LOCAL_FIELD_COUNT is 0, the same
 * value passed as the last argument to super.
 */
public abstract class JobItemBaseBinding extends ViewDataBinding {
    public static final int LOCAL_FIELD_COUNT;
    public final TextView appName;
    public final CardView batteryCard;
    public final RelativeLayout checkContainer;
    public final LottieAnimationView checkAnim;
    public final LottieAnimationView jobAnim;
    public final ProgressBar progressBar;
    public final TextView jobText;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    /**
     * Argument order is the contract with subclasses. JobItemBinding passes slot 7 first, so it
     * becomes appName, and slot 2 arrives as lottieAnimationView2, so it becomes jobAnim. Swapping
     * two arguments of the same type would still compile but would bind the wrong views.
     */
    public JobItemBaseBinding(Object obj, View view, TextView textView, CardView cardView,
                              RelativeLayout relativeLayout, LottieAnimationView lottieAnimationView,
                              LottieAnimationView lottieAnimationView2, ProgressBar progressBar,
                              TextView textView2) {
        super(obj, view, 0);
        this.appName = textView;
        this.batteryCard = cardView;
        this.checkContainer = relativeLayout;
        this.checkAnim = lottieAnimationView;
        this.jobAnim = lottieAnimationView2;
        this.progressBar = progressBar;
        this.jobText = textView2;
    }
}
