/*
 * Binds the main screen layout. sViewsWithIds assigns each view ID a slot from 1 to 33,
 * mapBindings fills a 34-slot array from the inflated root, and the private constructor casts
 * those slots into MainBaseBinding's fields. mDirtyFlags is the only mutable state. The
 * constructor and invalidateAll set it to 1 and request a rebind, executeBindings resets it to 0,
 * and hasPendingBindings reads it, all under this object's lock. No variables or observed fields
 * exist, so a binding pass writes no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.airbnb.lottie.LottieAnimationView;
import com.zenbelio.cleanmasterpro.R;

public final class MainBinding extends MainBaseBinding {

    /**
     * Maps view IDs to slots 1 to 33. Slot 0 is reserved for the root view, so the highest slot
     * plus one gives the array size of 34 used below.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * Nonzero means work is pending. executeBindings, hasPendingBindings and the constructor's
     * final write all use this object's lock.
     */
    public long mDirtyFlags;

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // A value other than 0, whether 1 or the constructor's earlier -1, counts as pending.
            return this.mDirtyFlags != 0;
        }
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.toolbar_main, 1);
        sViewsWithIds.put(R.id.open_drawer_btn, 2);
        sViewsWithIds.put(R.id.top_rl, 3);
        sViewsWithIds.put(R.id.memory_anim, 4);
        sViewsWithIds.put(R.id.memory_free_txt, 5);
        sViewsWithIds.put(R.id.memory_txt, 6);
        sViewsWithIds.put(R.id.optimize_warning_txt, 7);
        sViewsWithIds.put(R.id.gen_optimize_button, 8);
        sViewsWithIds.put(R.id.card_rl, 9);
        sViewsWithIds.put(R.id.first_cl, 10);
        sViewsWithIds.put(R.id.junk_card, 11);
        sViewsWithIds.put(R.id.ic_junk_cleaner, 12);
        sViewsWithIds.put(R.id.booster_card, 13);
        sViewsWithIds.put(R.id.ic_phone_booster, 14);
        sViewsWithIds.put(R.id.battery_card, 15);
        sViewsWithIds.put(R.id.ic_battery_saver, 16);
        sViewsWithIds.put(R.id.second_cl, 17);
        sViewsWithIds.put(R.id.cpu_card, 18);
        sViewsWithIds.put(R.id.ic_cpu_cooler, 19);
        sViewsWithIds.put(R.id.spam_card, 20);
        sViewsWithIds.put(R.id.ic_spam_blocker, 21);
        sViewsWithIds.put(R.id.optimizer_card, 22);
        sViewsWithIds.put(R.id.ic_optimizer, 23);
        sViewsWithIds.put(R.id.universalPush, 24);
        sViewsWithIds.put(R.id.ibBackUniversal, 25);
        sViewsWithIds.put(R.id.ivUniversal, 26);
        sViewsWithIds.put(R.id.tvUniversal, 27);
        sViewsWithIds.put(R.id.bUniversal, 28);
        sViewsWithIds.put(R.id.junk_permission_relative, 29);
        sViewsWithIds.put(R.id.clean_access_img, 30);
        sViewsWithIds.put(R.id.access_txt, 31);
        sViewsWithIds.put(R.id.junk_provide_button, 32);
        sViewsWithIds.put(R.id.skip_btn, 33);
    }

    public MainBinding(DataBindingComponent dataBindingComponent, View root) {
        // Allocates 34 slots, then passes the filled array to the private constructor, which does
        // all the casting.
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 34, null, sViewsWithIds));
    }

    private MainBinding(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type the base constructor expects. For example, R.id.bUniversal
        // maps to 28, so bindings[28] is cast to Button and becomes universalButton.
        // R.id.universalPush maps to 24 and becomes universalPushLayout. A slot holding a view of
        // another type would throw ClassCastException here.
        super(dataBindingComponent, root, (Button) bindings[28], (CardView) bindings[15], (CardView) bindings[13], (CardView) bindings[18], (Button) bindings[8], (RelativeLayout) bindings[0], (ImageButton) bindings[25], (ImageView) bindings[26], (CardView) bindings[11], (RelativeLayout) bindings[29], (Button) bindings[32], (LottieAnimationView) bindings[4], (TextView) bindings[5], (ImageButton) bindings[2], (TextView) bindings[7], (CardView) bindings[22], (Button) bindings[33], (CardView) bindings[20], (TextView) bindings[27], (ConstraintLayout) bindings[24]);
        TextView accessText = (TextView) bindings[31];
        LinearLayout cardLayout = (LinearLayout) bindings[9];
        ImageView cleanAccessImage = (ImageView) bindings[30];
        ConstraintLayout firstLayout = (ConstraintLayout) bindings[10];
        ImageView batterySaverIcon = (ImageView) bindings[16];
        ImageView cpuCoolerIcon = (ImageView) bindings[19];
        ImageView junkCleanerIcon = (ImageView) bindings[12];
        ImageView optimizerIcon = (ImageView) bindings[23];
        ImageView phoneBoosterIcon = (ImageView) bindings[14];
        ImageView spamBlockerIcon = (ImageView) bindings[21];
        TextView memoryText = (TextView) bindings[6];
        ConstraintLayout secondLayout = (ConstraintLayout) bindings[17];
        Toolbar toolbar = (Toolbar) bindings[1];
        RelativeLayout topLayout = (RelativeLayout) bindings[3];
        // -1 sets every bit. The locked write below replaces it with 1 before the constructor
        // returns.
        this.mDirtyFlags = -1;
        // rootLayout is bindings[0]. Its tag, which mapBindings read, is cleared before setRootTag
        // stores this binding on the same view.
        this.rootLayout.setTag((Object) null);
        setRootTag(root);
        // Set to 1 under the lock, so hasPendingBindings reports pending work until
        // executeBindings clears it.
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // Schedules a binding pass, which ends in executeBindings resetting the flags to 0.
        requestRebind();
    }

    /**
     * Clears pending work under the same lock that hasPendingBindings reads with. After this,
     * hasPendingBindings returns false until the flags are set again.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks work as pending again, so hasPendingBindings returns true until the scheduled
            // pass resets the flags.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable is accepted. Every variableId returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every change because 0 local fields were registered, so nothing is
        // observed.
        return false;
    }
}
