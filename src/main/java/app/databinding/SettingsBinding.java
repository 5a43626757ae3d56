/*
 * Binds the settings layout to SettingsBaseBinding, whose only field, the back button, comes from
 * slot 4 of a five-slot array built by mapBindings. Slots 0 to 2 are not in the ID map. The
 * constructor clears the tags on slots 0 and 1, then, if slot 2 holds a view, looks up five
 * required child IDs in it, throwing on the first one absent. mDirtyFlags, under the instance
 * lock, is set to 1 on construction and by invalidateAll, which request a rebind, and cleared by
 * executeBindings.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import androidx.viewbinding.ViewBindings;

public final class SettingsBinding extends SettingsBaseBinding {

    /**
     * Only two IDs are mapped, to slots 3 and 4. Slots 0, 1 and 2 are left for the root
     * RelativeLayout, a LinearLayout and the included view.
     */
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zenbelio.cleanmasterpro.R.id.toolbar_settings, 3);
        sViewsWithIds.put(com.zenbelio.cleanmasterpro.R.id.back_settings_btn, 4);
    }

    
    /**
     * Non-zero means pending; the constructor sets it to 1.
     */
    public long mDirtyFlags = -1L;
    public SettingsBinding(final androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Length 5 covers slots 0 to 4. Slot 2 may be null, and the check below then does nothing.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private SettingsBinding(final androidx.databinding.DataBindingComponent bindingComponent, View root, final Object[] bindings) {
        // Slot 4 (back_settings_btn) must be an ImageButton or construction fails with
        // ClassCastException.
        super(bindingComponent, root
            , (android.widget.ImageButton) bindings[4]
        );
        final android.widget.ImageButton backSettingsBtn = (android.widget.ImageButton) bindings[4];
        final androidx.appcompat.widget.Toolbar toolbarSettings = (androidx.appcompat.widget.Toolbar) bindings[3];
        ((RelativeLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        // The included layout, when present, must contain all of its required children.
        Object includedView = bindings[2];
        // Checks the five IDs in a fixed order, setting missingId before each lookup so it always
        // names the ID being tested. Finding all five breaks out of the labelled block. Any failed
        // lookup falls through to the throw with that ID.
        checkIncluded: {
            if (includedView != null) {
                View includedRoot = (View) includedView;
                int missingId = com.zenbelio.cleanmasterpro.R.id.ll_create_shortcut;
                // Each cast only narrows the result for the null comparison; it does not check the
                // child's type.
                if ((LinearLayout) ViewBindings.findChildViewById(includedRoot, com.zenbelio.cleanmasterpro.R.id.ll_create_shortcut)
                        != null) {
                    missingId = com.zenbelio.cleanmasterpro.R.id.ll_dissturb;
                    if ((LinearLayout) ViewBindings.findChildViewById(includedRoot, com.zenbelio.cleanmasterpro.R.id.ll_dissturb) != null) {
                        missingId = com.zenbelio.cleanmasterpro.R.id.swDND;
                        if ((SwitchCompat) ViewBindings.findChildViewById(includedRoot, com.zenbelio.cleanmasterpro.R.id.swDND) != null) {
                            missingId = com.zenbelio.cleanmasterpro.R.id.tv_content;
                            if ((TextView) ViewBindings.findChildViewById(includedRoot, com.zenbelio.cleanmasterpro.R.id.tv_content)
                                    != null) {
                                missingId = com.zenbelio.cleanmasterpro.R.id.tv_time_dnd;
                                if ((TextView) ViewBindings.findChildViewById(includedRoot, com.zenbelio.cleanmasterpro.R.id.tv_time_dnd)
                                        != null) {
                                    // This cast runs only after all five children are found, and
                                    // throws ClassCastException if the included root is not a
                                    // LinearLayout.
                                    LinearLayout shortcutLayout = (LinearLayout) includedRoot;
                                    break checkIncluded;
                                }
                            }
                        }
                    }
                }
                // Example: if ll_create_shortcut and ll_dissturb are found but swDND is not,
                // missingId still holds swDND. The message then ends with that ID's full resource
                // name in package:type/entry form.
                String resourceName = includedRoot.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
        // Reached when slot 2 is null or all five children exist; records this binding on the
        // root.
        setRootTag(root);
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings, which only clears the flag.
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
            // True until executeBindings resets the flag to 0.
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
        // Always false: the layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
