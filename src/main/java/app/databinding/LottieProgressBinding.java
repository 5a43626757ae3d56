/*
 * Holds final references to a progress screen's root RelativeLayout, ProgressBar and title
 * TextView, each assigned once from the constructor arguments.
 */
package app.databinding;

import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

public final class LottieProgressBinding {

    public final android.widget.RelativeLayout root;
    public final android.widget.ProgressBar progressBar;
    public final android.widget.TextView titleText;
    public LottieProgressBinding(RelativeLayout root, RelativeLayout animView, LottieAnimationView animationView, ProgressBar progressBar, TextView titleText) {
        this.root = root;
        this.progressBar = progressBar;
        this.titleText = titleText;
    }
}
