/*
 * Handles two result-list buttons chosen by kind. Kind 4 sends the battery list back. Any other
 * kind starts the CPU job, and only while the CPU list is still the current destination, so a
 * repeat tap cannot fire an action unknown to the new screen.
 */
package app.listeners;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavDestination;

import com.zenbelio.cleanmasterpro.R;
import com.zenbelio.cleanmasterpro.view.fragment.ScanResultBatteryFragment;
import com.zenbelio.cleanmasterpro.view.fragment.ScanResultCpuFragment;

import state.ScanState;

/**
 * Buttons of the result lists; kind selects the screen.
 * 4: the battery list's back button. 5: the CPU list's action starts the CPU job.
 */
public final class ResultListClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ResultListClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 4) {
            ((ScanResultBatteryFragment) target).onBackPressed();
        } else {
            ScanResultCpuFragment fragment = (ScanResultCpuFragment) target;
            // Sets the shared cooled flag before the destination check, so the flag is set even
            // when the navigation is skipped.
            ScanState.cooled = true;
            NavDestination destination = fragment.navController.getCurrentDestination();
            if (destination != null && destination.getId() == R.id.scanResultCpuFragment) {
                Bundle bundle = new Bundle();
                // The job screen receives the tag the CPU list was opened with.
                bundle.putString("jobName", fragment.sourceTag);
                fragment.navController.navigate(R.id.action_scanResultCpuFragment_to_jobFragment, bundle, null);
            }
        }
    }
}
