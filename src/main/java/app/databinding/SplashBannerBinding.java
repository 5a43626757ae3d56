/*
 * Binds a splash layout whose root is a DrawerLayout. sViewsWithIds assigns view IDs to slots 1 to
 * 9, mapBindings fills a 10-slot array, and the private constructor casts four slots into
 * DrawerBaseBinding's fields. mDirtyFlags, guarded by this object's lock, holds 1 after
 * construction or invalidateAll, and 0 after executeBindings. hasPendingBindings reports a nonzero
 * value. No variables or observed fields exist, so a binding pass writes nothing to the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.ads.AdView;
import com.google.android.material.navigation.NavigationView;
import com.zenbelio.cleanmasterpro.R;
import com.yandex.mobile.ads.banner.BannerAdView;

public final class SplashBannerBinding extends DrawerBaseBinding {

    /**
     * Maps view IDs to slots 1 to 9. Slot 0 holds the root DrawerLayout.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
         sparseIntArray.put(R.id.bannersContainer, 1);
         sparseIntArray.put(R.id.admobBanner, 2);
         sparseIntArray.put(R.id.yandexBanner, 3);
         sparseIntArray.put(R.id.appOpenSplash, 4);
         sparseIntArray.put(R.id.splash_logo_img, 5);
         sparseIntArray.put(R.id.splash_app_name_txt, 6);
         sparseIntArray.put(R.id.progress_relative, 7);
         sparseIntArray.put(R.id.pb_horizontal, 8);
         sparseIntArray.put(R.id.nav_view, 9);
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

    public SplashBannerBinding(final DataBindingComponent bindingComponent, final View view) {
        // Allocates 10 slots, slot 0 plus the nine ID slots, before the private constructor casts
        // them.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 10, null, sViewsWithIds));
    }

    private SplashBannerBinding(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        // For example, R.id.appOpenSplash maps to 4, so bindings[4] becomes appOpenSplashLayout.
        // Slot 0, the root, becomes drawerLayout, and R.id.nav_view (slot 9) becomes navView.
        super(bindingComponent, view, (RelativeLayout) bindings[4], (FrameLayout) bindings[1], (DrawerLayout) bindings[0], (NavigationView) bindings[9]);
        AdView admobBanner = (AdView) bindings[2];
        BannerAdView yandexBanner = (BannerAdView) bindings[3];
        ImageView splashLogo = (ImageView) bindings[5];
        TextView appNameText = (TextView) bindings[6];
        RelativeLayout progressRelative = (RelativeLayout) bindings[7];
        ProgressBar horizontalProgress = (ProgressBar) bindings[8];
        // -1 sets every bit. The locked write below replaces it with 1.
        this.mDirtyFlags = -1L;
        // drawerLayout is bindings[0], the root. Its tag, which mapBindings read, is cleared
        // before setRootTag stores this binding on the same view.
        this.drawerLayout.setTag(null);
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
        // Sets pending work and schedules a pass, so hasPendingBindings returns true until
        // executeBindings runs.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts no variable. Every variableId returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed because the base passes 0 local fields, so every call returns false.
        return false;
    }
}
