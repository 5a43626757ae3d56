/*
 * Declares the main screen's views: feature cards, optimize, skip and permission buttons, a memory
 * animation with its texts, a drawer-open button, and a push panel with its own image, text,
 * button and back button. MainBinding casts slots of its mapBindings array into the constructor,
 * in a fixed argument order. Each field is assigned exactly once in the constructor. Nothing here
 * tracks data changes.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Holds the main screen's views. Every field is final and set once. LOCAL_FIELD_COUNT is 0, the
 * same value the constructor passes as its last argument to super.
 */
public abstract class MainBaseBinding extends ViewDataBinding {
    public static final int LOCAL_FIELD_COUNT;
    public final Button universalButton;
    public final CardView batteryCard;
    public final CardView boosterCard;
    public final CardView cpuCard;
    public final Button optimizeButton;
    /**
     * Receives slot 0, the root view. MainBinding clears this view's tag right after construction.
     */
    public final RelativeLayout rootLayout;
    public final ImageButton backUniversalButton;
    public final ImageView universalImage;
    public final CardView junkCard;
    public final RelativeLayout junkPermissionLayout;
    public final Button junkProvideButton;
    public final LottieAnimationView memoryAnim;
    public final TextView memoryFreeText;
    public final ImageButton openDrawerButton;
    public final TextView optimizeWarningText;
    public final CardView optimizerCard;
    public final Button skipButton;
    public final CardView spamCard;
    public final TextView universalText;
    public final ConstraintLayout universalPushLayout;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    /**
     * The position of each argument decides which field it fills. For example, the first Button
     * becomes universalButton and the fourth becomes skipButton. Arguments of the same type, such
     * as the six CardViews, must keep this order, or views land in the wrong fields without any
     * compile error.
     */
    public MainBaseBinding(Object obj, View view,
                           Button button, CardView cardView, CardView cardView2, CardView cardView3,
                           Button button2, RelativeLayout relativeLayout, ImageButton imageButton,
                           ImageView imageView, CardView cardView4, RelativeLayout relativeLayout2,
                           Button button3, LottieAnimationView lottieAnimationView, TextView textView,
                           ImageButton imageButton2, TextView textView2, CardView cardView5,
                           Button button4, CardView cardView6, TextView textView3, ConstraintLayout constraintLayout) {
        // The 0 matches LOCAL_FIELD_COUNT, so no observable fields are registered with the
        // library.
        super(obj, view, 0);
        this.universalButton = button;
        this.batteryCard = cardView;
        this.boosterCard = cardView2;
        this.cpuCard = cardView3;
        this.optimizeButton = button2;
        this.rootLayout = relativeLayout;
        this.backUniversalButton = imageButton;
        this.universalImage = imageView;
        this.junkCard = cardView4;
        this.junkPermissionLayout = relativeLayout2;
        this.junkProvideButton = button3;
        this.memoryAnim = lottieAnimationView;
        this.memoryFreeText = textView;
        this.openDrawerButton = imageButton2;
        this.optimizeWarningText = textView2;
        this.optimizerCard = cardView5;
        this.skipButton = button4;
        this.spamCard = cardView6;
        this.universalText = textView3;
        this.universalPushLayout = constraintLayout;
    }
}
