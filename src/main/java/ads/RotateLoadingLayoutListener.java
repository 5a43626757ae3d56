/*
 * Records a RotateLoading view's measured width and height on the first global layout pass, then
 * removes itself so later layouts do not overwrite them.
 */
package ads;

import android.view.ViewTreeObserver;

import com.zenbelio.cleanmasterpro.utils.RotateLoading;

public final class RotateLoadingLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final RotateLoading loading;

    public RotateLoadingLayoutListener(RotateLoading rotateLoading) {
        this.loading = rotateLoading;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        RotateLoading loading = this.loading;
        // Removing the listener first makes this a one-shot. Measured sizes are valid only after
        // layout, which is why they are read here and not when the view is constructed.
        loading.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        loading.measuredWidth = loading.getMeasuredWidth();
        loading.measuredHeight = loading.getMeasuredHeight();
    }
}
