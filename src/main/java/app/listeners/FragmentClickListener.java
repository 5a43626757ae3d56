/*
 * Routes a back button to one of two screens by kind. Kind 6 goes to the optimize list. Every
 * other kind is treated as the settings screen, so the target must match the kind or the cast
 * throws.
 */
package app.listeners;

import android.view.View;

import com.zenbelio.cleanmasterpro.view.fragment.ScanResultOptimizeFragment;
import com.zenbelio.cleanmasterpro.view.fragment.SettingsFragment;

/**
 * Back buttons; kind selects the screen.
 * 6: the optimize list. 7: the settings screen.
 */
public final class FragmentClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public FragmentClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // The settings branch pops the navigation back stack directly instead of going through a
        // fragment back handler.
        if (kind == 6) {
            ((ScanResultOptimizeFragment) target).onBackPressed();
        } else {
            ((SettingsFragment) target).navController.popBackStack();
        }
    }
}
