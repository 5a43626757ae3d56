/*
 * Binds the boost app-list layout to BoostAppsBaseBinding's fields. mapBindings gathers views into
 * an eight-slot array using sViewsWithIds, and the private constructor casts slots 7, 2, 0, 4 and
 * 6 into the base fields. The mDirtyFlags long, guarded by synchronized(this), is the only state.
 * It is set to 1 on construction and by invalidateAll, each of which calls requestRebind, and
 * reset to 0 by executeBindings, which binds nothing else.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public final class BoostAppsBinding extends BoostAppsBaseBinding {

    /**
     * Slot numbers run 1 to 7. back_btn takes slot 2, which becomes backButton, and boost_apps_btn
     * takes slot 7, which becomes actionButton.
     */
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zenbelio.cleanmasterpro.R.id.toolbar_boost_apps, 1);
        sViewsWithIds.put(com.zenbelio.cleanmasterpro.R.id.back_btn, 2);
        sViewsWithIds.put(com.zenbelio.cleanmasterpro.R.id.bg_image, 3);
        sViewsWithIds.put(com.zenbelio.cleanmasterpro.R.id.apps_numbers, 4);
        sViewsWithIds.put(com.zenbelio.cleanmasterpro.R.id.into_sleep_txt, 5);
        sViewsWithIds.put(com.zenbelio.cleanmasterpro.R.id.boost_apps_rv, 6);
        sViewsWithIds.put(com.zenbelio.cleanmasterpro.R.id.boost_apps_btn, 7);
    }

    
    /**
     * Non-zero means a rebind is pending. The constructor replaces the starting -1 with 1.
     */
    public long mDirtyFlags = -1L;
    public BoostAppsBinding(final androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The count 8 covers slots 0 through 7. Slot 0 is left for the root RelativeLayout, since
        // no ID maps to it.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private BoostAppsBinding(final androidx.databinding.DataBindingComponent bindingComponent, View root, final Object[] bindings) {
        // The argument order must match the base constructor: button, back button, root layout,
        // title text, list, component. Swapping slots of different types fails with
        // ClassCastException at construction.
        super(root
            , (android.widget.Button) bindings[7]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , bindingComponent
        );
        final android.widget.TextView appsNumbers = (android.widget.TextView) bindings[4];
        final android.widget.ImageView appsThumb = (android.widget.ImageView) bindings[3];
        final androidx.recyclerview.widget.RecyclerView boostAppsRv = (androidx.recyclerview.widget.RecyclerView) bindings[6];
        final android.widget.TextView intoSleepTxt = (android.widget.TextView) bindings[5];
        final androidx.appcompat.widget.Toolbar toolbarBoostApps = (androidx.appcompat.widget.Toolbar) bindings[1];
        // Removes the root's tag that mapping used. setRootTag then attaches this binding to the
        // root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Queues executeBindings instead of running it at once.
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction or invalidateAll until executeBindings resets the flag.
            return mDirtyFlags != 0;
        }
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
        // Always false: the layout has no variables to set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
