/*
 * Draws two 100-degree arcs, 180 degrees apart, that advance 10 degrees each frame while animating
 * is true. onDraw calls invalidate itself, so frames keep coming until the flag is cleared.
 * Drawing uses measuredWidth and measuredHeight, which this class never sets, so they stay 0 until
 * written from outside.
 */
package com.zenbelio.cleanmasterpro.utils;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import ads.RotateLoadingAnimListener;
import ads.RotateLoadingLayoutListener;

/**
 * Spinning loader: two opposite arcs turn while animating. stop() shrinks the view and then
 * RotateLoadingAnimListener ends the spin and pops it back in.
 */
public class RotateLoading extends View {
    public boolean animating;
    public int measuredWidth;
    public int measuredHeight;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcRect = new RectF();
    private int angle;

    public RotateLoading(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Three density-independent pixels, for example 6 px on a screen of density 2.
        float stroke = 3 * getResources().getDisplayMetrics().density;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(stroke);
        paint.setColor(Color.parseColor("#1E88E5"));
        getViewTreeObserver().addOnGlobalLayoutListener(new RotateLoadingLayoutListener(this));
    }

    public final void start() {
        animating = true;
        invalidate();
    }

    public final void stop() {
        // animating stays true here, so the arcs keep spinning while the view shrinks to nothing
        // over 300 ms.
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(this, "scaleX", 1.0f, 0.0f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(this, "scaleY", 1.0f, 0.0f);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(scaleX, scaleY);
        set.setDuration(300L);
        set.setInterpolator(new LinearInterpolator());
        set.addListener(new RotateLoadingAnimListener(this));
        set.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!animating) {
            return;
        }
        // Insetting by the whole stroke width keeps the round-capped stroke inside the view: a 100
        // x 100 view with a 6 px stroke puts the arcs on 6..94.
        float inset = paint.getStrokeWidth();
        arcRect.set(inset, inset, measuredWidth - inset, measuredHeight - inset);
        canvas.drawArc(arcRect, angle, 100, false, paint);
        canvas.drawArc(arcRect, angle + 180, 100, false, paint);
        // Wrapped to 0..359 so the angle never grows without bound.
        angle = (angle + 10) % 360;
        invalidate();
    }
}
