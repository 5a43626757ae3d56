/*
 * Binds the result screen layout through NativeAdBaseBinding, passing it fifteen of the views
 * found by ID: cards, buttons, texts, a native ad banner view and the back button. mapBindings
 * fills a 24-slot array, and the private constructor casts each slot and hands the chosen ones to
 * the superclass in its parameter order. mDirtyFlags, guarded by the instance lock, is set to 1 on
 * construction and by invalidateAll, each followed by requestRebind. executeBindings clears it
 * without binding anything, since no variables or observed fields exist.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public final class ResultBinding extends NativeAdBaseBinding {

    /**
     * Twenty-three IDs take slots 1 to 23, leaving slot 0 for the root RelativeLayout. Each screen
     * section uses three consecutive slots for card, text and button, e.g. clean_card 18,
     * clean_up_txt 19, clean_up_btn 20.
     */
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zenbelio.cleanmasterpro.R.id.toolbar_result, 1);
        sViewsWithIds.put(com.zenbelio.cleanmasterpro.R.id.back_btn, 2);
        sViewsWithIds.put(com.zenbelio.cleanmasterpro.R.id.up_rl, 3);
        sViewsWithIds.put(com.zenbelio.cleanmasterpro.R.id.text_title, 4);
        sViewsWithIds.put(com.zenbelio.cleanmasterpro.R.id.result_img, 5);
        sViewsWithIds.put(com.zenbelio.cleanmasterpro.R.id.native_card, 6);
        sViewsWithIds.put(com.zenbelio.cleanmasterpro.R.id.nativeBanner, 7);
        sViewsWithIds.put(com.zenbelio.cleanmasterpro.R.id.boost_card, 8);
        sViewsWithIds.put(com.zenbelio.cleanmasterpro.R.id.icon_card, 9);
        sViewsWithIds.put(com.zenbelio.cleanmasterpro.R.id.ram_usage_txt, 10);
        sViewsWithIds.put(com.zenbelio.cleanmasterpro.R.id.result_boost_button, 11);
        sViewsWithIds.put(com.zenbelio.cleanmasterpro.R.id.cool_card, 12);
        sViewsWithIds.put(com.zenbelio.cleanmasterpro.R.id.cool_down_txt, 13);
        sViewsWithIds.put(com.zenbelio.cleanmasterpro.R.id.cool_down_btn, 14);
        sViewsWithIds.put(com.zenbelio.cleanmasterpro.R.id.optimize_card, 15);
        sViewsWithIds.put(com.zenbelio.cleanmasterpro.R.id.optimize_txt, 16);
        sViewsWithIds.put(com.zenbelio.cleanmasterpro.R.id.optimize_result_btn, 17);
        sViewsWithIds.put(com.zenbelio.cleanmasterpro.R.id.clean_card, 18);
        sViewsWithIds.put(com.zenbelio.cleanmasterpro.R.id.clean_up_txt, 19);
        sViewsWithIds.put(com.zenbelio.cleanmasterpro.R.id.clean_up_btn, 20);
        sViewsWithIds.put(com.zenbelio.cleanmasterpro.R.id.speed_card, 21);
        sViewsWithIds.put(com.zenbelio.cleanmasterpro.R.id.speed_up_txt, 22);
        sViewsWithIds.put(com.zenbelio.cleanmasterpro.R.id.speed_up_btn, 23);
    }

    
    /**
     * Non-zero means pending; -1 becomes 1 in the constructor.
     */
    public long mDirtyFlags = -1L;
    public ResultBinding(final androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 24 must be greater than the highest slot, 23 (speed_up_btn). An ID missing from the
        // inflated layout leaves its slot null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, null, sViewsWithIds));
    }

    private ResultBinding(final androidx.databinding.DataBindingComponent bindingComponent, View root, final Object[] bindings) {
        // Arguments follow the superclass's parameter order, not slot order: slot 2 first, then 8,
        // 18, 20, 19, 12, 14, 7, 15, 17, 10, 11, 21, 23 and 4. Several neighbours share a type,
        // such as CardView for slots 8 and 18 and Button for slots 20 and 14. Swapping two of
        // those compiles and casts cleanly but wires the wrong view.
        super(bindingComponent, root
            , (android.widget.ImageButton) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[18]
            , (android.widget.Button) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (androidx.cardview.widget.CardView) bindings[12]
            , (android.widget.Button) bindings[14]
            , (com.yandex.mobile.ads.nativeads.template.NativeBannerView) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[15]
            , (android.widget.Button) bindings[17]
            , (android.widget.TextView) bindings[10]
            , (android.widget.Button) bindings[11]
            , (androidx.cardview.widget.CardView) bindings[21]
            , (android.widget.Button) bindings[23]
            , (android.widget.TextView) bindings[4]
        );
        // These casts repeat the ones above. Slots 1, 3, 5, 6, 9, 13, 16 and 22 are cast only
        // here, so a wrong widget type in any of them still fails construction with
        // ClassCastException.
        final android.widget.ImageButton backBtn = (android.widget.ImageButton) bindings[2];
        final androidx.cardview.widget.CardView boostCard = (androidx.cardview.widget.CardView) bindings[8];
        final androidx.cardview.widget.CardView cleanCard = (androidx.cardview.widget.CardView) bindings[18];
        final android.widget.Button cleanUpBtn = (android.widget.Button) bindings[20];
        final android.widget.TextView cleanUpTxt = (android.widget.TextView) bindings[19];
        final androidx.cardview.widget.CardView coolCard = (androidx.cardview.widget.CardView) bindings[12];
        final android.widget.Button coolDownBtn = (android.widget.Button) bindings[14];
        final android.widget.TextView coolDownTxt = (android.widget.TextView) bindings[13];
        final androidx.cardview.widget.CardView iconCard = (androidx.cardview.widget.CardView) bindings[9];
        final com.yandex.mobile.ads.nativeads.template.NativeBannerView nativeBanner = (com.yandex.mobile.ads.nativeads.template.NativeBannerView) bindings[7];
        final androidx.cardview.widget.CardView nativeCard = (androidx.cardview.widget.CardView) bindings[6];
        final androidx.cardview.widget.CardView optimizeCard = (androidx.cardview.widget.CardView) bindings[15];
        final android.widget.Button optimizeResultBtn = (android.widget.Button) bindings[17];
        final android.widget.TextView optimizeTxt = (android.widget.TextView) bindings[16];
        final android.widget.TextView ramUsageTxt = (android.widget.TextView) bindings[10];
        final android.widget.Button resultBoostButton = (android.widget.Button) bindings[11];
        final android.widget.ImageView resultImg = (android.widget.ImageView) bindings[5];
        final androidx.cardview.widget.CardView speedCard = (androidx.cardview.widget.CardView) bindings[21];
        final android.widget.Button speedUpBtn = (android.widget.Button) bindings[23];
        final android.widget.TextView speedUpTxt = (android.widget.TextView) bindings[22];
        final android.widget.TextView textTitle = (android.widget.TextView) bindings[4];
        final androidx.appcompat.widget.Toolbar toolbarResult = (androidx.appcompat.widget.Toolbar) bindings[1];
        final android.widget.RelativeLayout upRl = (android.widget.RelativeLayout) bindings[3];
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        // Runs after the slot-0 root's tag is cleared, and records this binding on the root view.
        setRootTag(root);
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings; until it runs, hasPendingBindings returns true.
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
                // Clearing the flag is the whole pass; no view is updated here.
                mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction or invalidateAll until the next binding pass.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Sets the flag under the lock before requesting the rebind, so a pass that runs then sees
        // pending work.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables, so every id is reported unhandled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // False: no observed field can trigger a rebind.
        return false;
    }
}
