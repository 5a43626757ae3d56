package app.scan.ui;

import android.os.Bundle;
import android.view.View;

import com.zenbelio.cleanmasterpro.R;
import com.zenbelio.cleanmasterpro.view.fragment.ResultFragment;

import ae.l_2;
import h1.k_2;
import h1.v_2;

/**
 * clickId 0 goes back. Any other value restarts the junk scan.
 */
public final class ResultClickListener implements View.OnClickListener {
    public final int clickId;
    public final ResultFragment fragment;

    @Override
    public void onClick(View view) {
        switch (this.clickId) {
            case 0:
                l_2.e(this.fragment, "this$0");
                this.fragment.goBack();
                return;
            default:
                l_2.e(this.fragment, "this$0");
                // Runs even when the navigation below is skipped.
                ResultFragment.resetCleanFlags();
                k_2 navController = this.fragment.navController;
                if (navController == null) {
                    l_2.j("mNavController");
                    throw null;
                }
                v_2 destination = navController.e();
                // The action starts at resultFragment, so it is used only while that is the
                // current destination. A tap after leaving does nothing.
                boolean isOnResult = destination != null && destination.i == R.id.resultFragment;
                if (isOnResult) {
                    k_2 navController2 = this.fragment.navController;
                    if (navController2 == null) {
                        l_2.j("mNavController");
                        throw null;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("jobName", "junk_function");
                    navController2.i(R.id.action_resultFragment_to_scanFragment, bundle, null);
                }
                return;
        }
    }

    public ResultClickListener(ResultFragment resultFragment, int i) {
        this.clickId = i;
        this.fragment = resultFragment;
    }
}
