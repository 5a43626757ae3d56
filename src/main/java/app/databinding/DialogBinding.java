/*
 * Binds the dialog layout to DialogBaseBinding and keeps its root FrameLayout in dialogRoot.
 * mapBindings fills a five-slot array by view ID. Slots 1, 4 and 2 go to the base as close button,
 * continue button and logo icon. mDirtyFlags, guarded by the instance lock, is set to 1 on
 * construction and by invalidateAll, with a requestRebind each time, and cleared by
 * executeBindings.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public final class DialogBinding extends DialogBaseBinding {

    /**
     * Four IDs take slots 1 to 4, leaving slot 0 for the root.
     */
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zenbelio.cleanmasterpro.R.id.dialog_close_button, 1);
        sViewsWithIds.put(com.zenbelio.cleanmasterpro.R.id.dialog_logo_icon, 2);
        sViewsWithIds.put(com.zenbelio.cleanmasterpro.R.id.dialog_title_text, 3);
        sViewsWithIds.put(com.zenbelio.cleanmasterpro.R.id.dialog_continue_button, 4);
    }

    
    /**
     * Non-zero means pending; the constructor sets it to 1.
     */
    public long mDirtyFlags = -1L;
    /**
     * Cast from slot 0 in the private constructor; a null slot 0 would make the setTag call there
     * throw.
     */
    public final android.widget.FrameLayout dialogRoot;
    public DialogBinding(final androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Five slots: the root at 0 and the four mapped IDs.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private DialogBinding(final androidx.databinding.DataBindingComponent bindingComponent, View root, final Object[] bindings) {
        // The order follows the base parameters: slot 1 (close), slot 4 (continue), slot 2 (logo).
        // Slots 1 and 2 are both ImageView, so swapping them compiles and casts without error but
        // swaps closeIcon and logoIcon.
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[1]
            , (android.widget.Button) bindings[4]
            , (android.widget.ImageView) bindings[2]
        );
        final ImageView dialogCloseButton = (ImageView) bindings[1];
        final android.widget.Button dialogContinueButton = (android.widget.Button) bindings[4];
        final ImageView dialogLogoIcon = (ImageView) bindings[2];
        // Slot 3 is cast but kept in no field, so a non-TextView there still fails construction.
        final android.widget.TextView dialogTitleText = (android.widget.TextView) bindings[3];
        this.dialogRoot = (android.widget.FrameLayout) bindings[0];
        // Clears the tag mapping read from the root before this binding is recorded on it.
        this.dialogRoot.setTag(null);
        setRootTag(root);
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for later.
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
            // True from construction or invalidateAll until executeBindings clears the flag.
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
        // No variables, so every id is reported unhandled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
