/*
 * Lets one click class serve four screens, with kind choosing the branch. The navigating branches
 * move on only while the controller is on the matching destination, so a late or repeated tap does
 * not use an action from the wrong screen. Kinds outside 5 to 8 do nothing. In every kind the
 * target must be the type that kind casts to.
 */
package app.listeners;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavDestination;

import app.cleaner.ui.AppSelectAdapter;

import com.zenbelio.cleanmasterpro.R;
import com.zenbelio.cleanmasterpro.view.fragment.ResultFragment;
import com.zenbelio.cleanmasterpro.view.fragment.ScanResultBatteryFragment;
import com.zenbelio.cleanmasterpro.view.fragment.ScanResultCpuFragment;

import state.ScanState;

/**
 * Click handlers; kind selects the screen.
 * 5: a row of the app-select list toggles its switch. 6: the result screen's optimize card starts
 * the optimize scan. 7: the battery list's action starts the battery job. 8: the CPU list's back
 * button.
 */
public final class ScreenClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ScreenClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 5: {
                ((AppSelectAdapter.AppViewHolder) target).switchView.performClick();
            } break;

            case 6: {
                ResultFragment fragment = (ResultFragment) target;
                // As in the cool-down card, the clean flags are cleared even if the navigation
                // below is skipped.
                ResultFragment.resetCleanFlags();
                NavDestination destination = fragment.mNavController.getCurrentDestination();
                if (destination != null && destination.getId() == R.id.resultFragment) {
                    Bundle bundle = new Bundle();
                    // The scan screen reads "jobName" to pick the optimize function.
                    bundle.putString("jobName", "optimize_function");
                    fragment.mNavController.navigate(R.id.action_resultFragment_to_scanFragment, bundle, null);
                }
            } break;

            case 7: {
                ScanResultBatteryFragment fragment = (ScanResultBatteryFragment) target;
                // Marks battery saving as done in shared state before the destination check.
                ScanState.saved = true;
                NavDestination destination = fragment.navController.getCurrentDestination();
                if (destination != null && destination.getId() == R.id.scanResultBatteryFragment) {
                    Bundle bundle = new Bundle();
                    // The job screen receives the tag the battery list was opened with.
                    bundle.putString("jobName", fragment.sourceTag);
                    fragment.navController.navigate(R.id.action_scanResultBatteryFragment_to_jobFragment, bundle, null);
                }
            } break;

            case 8: {
                ((ScanResultCpuFragment) target).onBackPressed();
            } break;
        }
    }
}
