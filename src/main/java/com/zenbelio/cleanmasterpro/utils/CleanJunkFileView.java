/*
 * Inflates the junk-clean layout into this RelativeLayout and keeps references to its Lottie
 * animation, main layout and rounded app icon, so callers can drive them.
 */
package com.zenbelio.cleanmasterpro.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zenbelio.cleanmasterpro.R;

/**
 * Custom view for clean individual junk file animation.
 */
public class CleanJunkFileView extends RelativeLayout {

    public LottieAnimationView animationView;
    public View mainLayout;
    public RoundedImageView appIcon;

    /**
     * The layout is attached to this view, so the lookups below search the inflated children; an
     * id missing from the layout leaves its field null.
     */
    public CleanJunkFileView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(getContext()).inflate(R.layout.layout_animation_junk_clean, this);
        animationView = findViewById(R.id.av_clean_file);
        mainLayout = findViewById(R.id.ll_main);
        appIcon = findViewById(R.id.im_iconApp);
    }

}
