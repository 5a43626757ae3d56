package app.scan.ui;

import android.os.Bundle;
import android.view.View;

import com.zenbelio.cleanmasterpro.R;
import com.zenbelio.cleanmasterpro.view.fragment.ResultFragment;

import ae.l_2;
import h1.k_2;
import h1.v_2;

/**
 * clickId 0 starts the boost scan. Any other value starts the battery scan.
 */
public final class ResultScanClickListener implements View.OnClickListener {
    public final int clickId;
    public final ResultFragment fragment;

    @Override
    public void onClick(View view) {
        if (this.clickId == 0) {
            l_2.e(this.fragment, "this$0");
            // Runs before the destination check, so the flags are reset even when no navigation
            // follows.
            ResultFragment.resetCleanFlags();
            k_2 navController = this.fragment.navController;
            if (navController == null) {
                l_2.j("mNavController");
                throw null;
            }
            v_2 destination = navController.e();
            // Navigates only while the current destination is resultFragment, which is where the
            // action starts. Otherwise the click only resets flags.
            boolean isOnStart = destination != null && destination.i == R.id.resultFragment;
            if (isOnStart) {
                k_2 navController2 = this.fragment.navController;
                if (navController2 != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("jobName", "boost_function");
                    navController2.i(R.id.action_resultFragment_to_scanFragment, bundle, null);
                    return;
                }
                l_2.j("mNavController");
                throw null;
            }
        } else {
            // Same steps as the branch above, differing only in the job name passed.
            l_2.e(this.fragment, "this$0");
            ResultFragment.resetCleanFlags();
            k_2 navController3 = this.fragment.navController;
            if (navController3 == null) {
                l_2.j("mNavController");
                throw null;
            }
            v_2 destination2 = navController3.e();
            boolean isOnStart2 = destination2 != null && destination2.i == R.id.resultFragment;
            if (isOnStart2) {
                k_2 navController4 = this.fragment.navController;
                if (navController4 != null) {
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("jobName", "battery_function");
                    navController4.i(R.id.action_resultFragment_to_scanFragment, bundle2, null);
                    return;
                }
                l_2.j("mNavController");
                throw null;
            }
        }
    }

    public ResultScanClickListener(ResultFragment resultFragment, int i) {
        this.clickId = i;
        this.fragment = resultFragment;
    }
}
