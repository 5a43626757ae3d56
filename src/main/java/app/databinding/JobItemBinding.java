/*
 * Binds the job item layout. A static table maps view IDs to array slots, mapBindings fills a
 * 10-slot array from the inflated view, and the private constructor casts those slots into the
 * base class's fields. mDirtyFlags, read and written under this object's lock, is the only mutable
 * state. The constructor and invalidateAll set it to 1 and request a rebind, executeBindings
 * resets it to 0, and hasPendingBindings reports whether it is nonzero. No variables or observed
 * fields exist, so a binding pass changes no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import com.airbnb.lottie.LottieAnimationView;
import com.zenbelio.cleanmasterpro.R;

public final class JobItemBinding extends JobItemBaseBinding {
    /**
     * Maps each view ID to its slot, from 1 to 9. Slot 0 is the root view, which is found without
     * this table.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.general_rl, 1);
        sViewsWithIds.put(R.id.lottieJob, 2);
        sViewsWithIds.put(R.id.progressBar, 3);
        sViewsWithIds.put(R.id.tvJob, 4);
        sViewsWithIds.put(R.id.battery_card, 5);
        sViewsWithIds.put(R.id.app_icon, 6);
        sViewsWithIds.put(R.id.app_name, 7);
        sViewsWithIds.put(R.id.checkContainer, 8);
        sViewsWithIds.put(R.id.lottieCheck, 9);
    }

    public JobItemBinding(DataBindingComponent bindingComponent, View view) {
        // Allocates 10 slots, enough for slot 0 (the root) plus the nine ID slots, then hands the
        // filled array to the private constructor.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 10, null, sViewsWithIds));
    }

    private JobItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // For example, R.id.app_name maps to 7, so bindings[7] is cast to TextView and becomes
        // appName. R.id.lottieCheck maps to 9 and becomes checkAnim.
        super(bindingComponent, view,
                (TextView) bindings[7],
                (CardView) bindings[5],
                (RelativeLayout) bindings[8],
                (LottieAnimationView) bindings[9],
                (LottieAnimationView) bindings[2],
                (ProgressBar) bindings[3],
                (TextView) bindings[4]);
        ImageView appIcon = (ImageView) bindings[6];
        RelativeLayout generalLayout = (RelativeLayout) bindings[1];
        mDirtyFlags = -1L;
        ((RelativeLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view, right after the root's own tag, which mapBindings
        // used, was cleared.
        setRootTag(view);
        // Set to 1 under the lock, so hasPendingBindings reports pending work until
        // executeBindings clears it.
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Asks the library to schedule a binding pass. Until executeBindings runs,
        // hasPendingBindings returns true because the flags are 1.
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts no variable. Every variableId returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every change because the constructor registered 0 local fields, so
        // there is nothing to react to.
        return false;
    }
}
