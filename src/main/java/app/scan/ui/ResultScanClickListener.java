/*
 * Click listener for two rescan buttons on the result screen, told apart by clickId. Id 0 asks for
 * "boost_function"; every other id asks for "battery_function". Each branch first resets the clean
 * flags and then checks that the current destination is resultFragment. Only then does it navigate
 * to the scan screen with the chosen jobName. If another destination is current, the click only
 * resets the flags.
 */
package app.scan.ui;

import android.os.Bundle;
import android.view.View;

import com.zenbelio.cleanmasterpro.R;
import com.zenbelio.cleanmasterpro.view.fragment.ResultFragment;

import kotlin.jvm.internal.Intrinsics;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

public final class ResultScanClickListener implements View.OnClickListener {
    /**
     * Only 0 is tested; any other value, for example 1 or -1, takes the battery branch.
     */
    public final int clickId;
    public final ResultFragment fragment;

    @Override
    public void onClick(View view) {
        if (this.clickId == 0) {
            Intrinsics.checkNotNullParameter(this.fragment, "this$0");
            // Clearing the flags before the destination check means they are reset even when the
            // click does not navigate.
            ResultFragment.resetCleanFlags();
            NavController navController = this.fragment.mNavController;
            if (navController == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mNavController");
                throw null;
            }
            NavDestination destination = navController.getCurrentDestination();
            // True only when the controller's current destination is resultFragment; a null
            // destination gives false.
            boolean isOnStart = destination != null && destination.getId() == R.id.resultFragment;
            if (isOnStart) {
                NavController navController2 = this.fragment.mNavController;
                if (navController2 != null) {
                    Bundle bundle = new Bundle();
                    // Sent under the "jobName" key that JobFragmentArgs.fromBundle reads; the
                    // value picks the job the scan screen runs.
                    bundle.putString("jobName", "boost_function");
                    navController2.navigate(R.id.action_resultFragment_to_scanFragment, bundle, null);
                    return;
                }
                // Reached only if the controller was cleared between the two reads; it throws
                // Kotlin's uninitialized-property exception.
                Intrinsics.throwUninitializedPropertyAccessException("mNavController");
                throw null;
            }
        } else {
            Intrinsics.checkNotNullParameter(this.fragment, "this$0");
            // Same reset-then-check order as the boost branch, so a stale tap still clears the
            // flags.
            ResultFragment.resetCleanFlags();
            NavController navController3 = this.fragment.mNavController;
            if (navController3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mNavController");
                throw null;
            }
            NavDestination destination2 = navController3.getCurrentDestination();
            // A false result skips navigation and the method simply returns.
            boolean isOnStart2 = destination2 != null && destination2.getId() == R.id.resultFragment;
            if (isOnStart2) {
                NavController navController4 = this.fragment.mNavController;
                if (navController4 != null) {
                    Bundle bundle2 = new Bundle();
                    // The battery job name is the only difference from the boost branch; the
                    // action id is shared.
                    bundle2.putString("jobName", "battery_function");
                    navController4.navigate(R.id.action_resultFragment_to_scanFragment, bundle2, null);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("mNavController");
                throw null;
            }
        }
    }

    public ResultScanClickListener(ResultFragment resultFragment, int i) {
        this.clickId = i;
        this.fragment = resultFragment;
    }
}
