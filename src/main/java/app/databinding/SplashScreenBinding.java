/*
 * Binds the splash screen layout. sViewsWithIds assigns view IDs to slots 1 to 16, mapBindings
 * fills a 17-slot array from the inflated root, and the private constructor casts thirteen of
 * those slots into SplashBaseBinding's fields. mDirtyFlags is set to 1 by the constructor and by
 * invalidateAll, and reset to 0 by executeBindings. hasPendingBindings reads it, and all four
 * access it under this object's lock. With no variables and no observed fields, a binding pass
 * changes no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.airbnb.lottie.LottieAnimationView;
import com.zenbelio.cleanmasterpro.R;

public final class SplashScreenBinding extends SplashBaseBinding {

    /**
     * Maps view IDs to slots 1 to 16. Slot 0 is the root RelativeLayout, which is why the array
     * has 17 slots.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
         sparseIntArray.put(R.id.splash_first_relative, 1);
         sparseIntArray.put(R.id.splash_logo_img, 2);
         sparseIntArray.put(R.id.splash_app_name_txt, 3);
         sparseIntArray.put(R.id.policy_text, 4);
         sparseIntArray.put(R.id.splash_version_txt, 5);
         sparseIntArray.put(R.id.terms_continue_btn, 6);
         sparseIntArray.put(R.id.progress_relative, 7);
         sparseIntArray.put(R.id.pb_horizontal, 8);
         sparseIntArray.put(R.id.tv_progress, 9);
         sparseIntArray.put(R.id.loading_texts, 10);
         sparseIntArray.put(R.id.splash_second_relative, 11);
         sparseIntArray.put(R.id.splash_init_anim, 12);
         sparseIntArray.put(R.id.pb_horizontal_first, 13);
         sparseIntArray.put(R.id.splash_scanning_text, 14);
         sparseIntArray.put(R.id.splash_done_relative, 15);
         sparseIntArray.put(R.id.lottieSplashCheck, 16);
    }

    /**
     * Nonzero means work is pending. executeBindings, hasPendingBindings and the constructor's
     * final write all use this object's lock.
     */
    public long mDirtyFlags;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    public SplashScreenBinding(final DataBindingComponent bindingComponent, final View view) {
        // Allocates 17 slots, then defers all casting to the private constructor.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 17, null, sViewsWithIds));
    }

    private SplashScreenBinding(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        // For example, R.id.terms_continue_btn maps to 6, so bindings[6] is cast to Button and
        // becomes continueButton. R.id.splash_done_relative maps to 15 and becomes doneRelative,
        // the second RelativeLayout argument.
        super(bindingComponent, view, (TextView) bindings[10], (LottieAnimationView) bindings[16], (ProgressBar) bindings[8], (ProgressBar) bindings[13], (TextView) bindings[4], (RelativeLayout) bindings[7], (RelativeLayout) bindings[15], (RelativeLayout) bindings[1], (LottieAnimationView) bindings[12], (RelativeLayout) bindings[11], (TextView) bindings[5], (Button) bindings[6], (TextView) bindings[9]);
        TextView appNameText = (TextView) bindings[3];
        ImageView splashLogo = (ImageView) bindings[2];
        TextView scanningText = (TextView) bindings[14];
        // -1 sets every bit. The locked write below replaces it with 1 before construction ends.
        this.mDirtyFlags = -1L;
        ((RelativeLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view, after the root's own tag, which mapBindings used,
        // was cleared on the line above.
        setRootTag(view);
        // Set to 1 under the lock, so hasPendingBindings reports pending work until
        // executeBindings clears it.
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // Schedules a binding pass, which ends in executeBindings resetting the flags to 0.
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Makes hasPendingBindings return true again until the scheduled pass clears the flags.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts no variable. Every variableId returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every change because 0 local fields were registered.
        return false;
    }
}
