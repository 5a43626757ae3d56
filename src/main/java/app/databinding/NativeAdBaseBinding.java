/*
 * Declares the views of a native ad layout: a close button, five cards, five buttons, three titles
 * and one NativeBannerView. A subclass finds these views and passes them to the constructor, which
 * stores each in a final field. No data is observed, since the library gets a local field count of
 * 0.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.yandex.mobile.ads.nativeads.template.NativeBannerView;

/**
 * Holds the native ad layout's views. Every field is final and set once. LOCAL_FIELD_COUNT is 0,
 * the same value passed as the last argument to super.
 */
public abstract class NativeAdBaseBinding extends ViewDataBinding {
    public static final int LOCAL_FIELD_COUNT;
    public final ImageButton closeButton;
    public final CardView firstCard;
    public final CardView secondCard;
    public final Button firstButton;
    public final TextView firstTitle;
    public final CardView thirdCard;
    public final Button secondButton;
    /**
     * NativeBannerView comes from the Yandex mobile ads library. It is the only ad-library type
     * among these fields.
     */
    public final NativeBannerView nativeBanner;
    public final CardView fourthCard;
    public final Button thirdButton;
    public final TextView secondTitle;
    public final Button fourthButton;
    public final CardView fifthCard;
    public final Button fifthButton;
    public final TextView thirdTitle;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    /**
     * Parameter names match field names one to one, so each argument goes to the field of the same
     * name. Callers must still pass the five CardViews and five Buttons in order, because the
     * compiler cannot catch a swap between arguments of the same type.
     */
    public NativeAdBaseBinding(Object bindingComponent, View root, ImageButton closeButton,
                               CardView firstCard, CardView secondCard, Button firstButton,
                               TextView firstTitle, CardView thirdCard, Button secondButton, NativeBannerView nativeBanner, CardView fourthCard,
                               Button thirdButton, TextView secondTitle, Button fourthButton, CardView fifthCard,
                               Button fifthButton, TextView thirdTitle) {
        super(bindingComponent, root, 0);
        this.closeButton = closeButton;
        this.firstCard = firstCard;
        this.secondCard = secondCard;
        this.firstButton = firstButton;
        this.firstTitle = firstTitle;
        this.thirdCard = thirdCard;
        this.secondButton = secondButton;
        this.nativeBanner = nativeBanner;
        this.fourthCard = fourthCard;
        this.thirdButton = thirdButton;
        this.secondTitle = secondTitle;
        this.fourthButton = fourthButton;
        this.fifthCard = fifthCard;
        this.fifthButton = fifthButton;
        this.thirdTitle = thirdTitle;
    }
}
