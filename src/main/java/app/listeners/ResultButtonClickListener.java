/*
 * Starts the next step from two result screens, chosen by kind. Each branch navigates only when
 * the controller is still on that screen. This matters because an action id that the current
 * destination does not know makes NavController throw IllegalArgumentException, which would happen
 * on a second tap after navigation.
 */
package app.listeners;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavDestination;

import com.zenbelio.cleanmasterpro.R;
import com.zenbelio.cleanmasterpro.view.fragment.ResultFragment;
import com.zenbelio.cleanmasterpro.view.fragment.ScanResultBoostFragment;

import state.ScanState;

/**
 * Buttons of the result screens; kind selects the screen.
 * 5: the result screen's cool-down card starts the CPU scan. 6: the boost list's action starts
 * the boost job.
 */
public final class ResultButtonClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ResultButtonClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // Any kind other than 5 is treated as the boost list, so the target must match.
        if (kind == 5) {
            ResultFragment fragment = (ResultFragment) target;
            // The clean flags are reset before the destination check, so they are cleared even
            // when no navigation follows.
            ResultFragment.resetCleanFlags();
            NavDestination destination = fragment.mNavController.getCurrentDestination();
            if (destination != null && destination.getId() == R.id.resultFragment) {
                Bundle bundle = new Bundle();
                // The scan screen reads "jobName" to know which function to scan for, here the CPU
                // one.
                bundle.putString("jobName", "cpu_function");
                fragment.mNavController.navigate(R.id.action_resultFragment_to_scanFragment, bundle, null);
            }
        } else {
            ScanResultBoostFragment fragment = (ScanResultBoostFragment) target;
            // Marks the boost as done before the check, so the flag is set even if the tap arrives
            // after leaving the screen.
            ScanState.boosted = true;
            NavDestination destination = fragment.navController.getCurrentDestination();
            if (destination != null && destination.getId() == R.id.scanResultBoostFragment) {
                Bundle bundle = new Bundle();
                // Passes on the tag the boost list was opened with, so the job screen runs the
                // same function.
                bundle.putString("jobName", fragment.sourceTag);
                fragment.navController.navigate(R.id.action_scanResultBoostFragment_to_jobFragment, bundle, null);
            }
        }
    }
}
