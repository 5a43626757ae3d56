/*
 * Click listener whose action is chosen by clickId. Id 0 calls the fragment's onBackPressed. Any
 * other id resets the clean flags and, if the navigation controller is currently on
 * resultFragment, navigates to the scan screen with jobName "junk_function". The destination check
 * keeps navigate from running when another destination is current, where this action id may not
 * resolve, for example after a fast double tap.
 */
package app.scan.ui;

import android.os.Bundle;
import android.view.View;

import com.zenbelio.cleanmasterpro.R;
import com.zenbelio.cleanmasterpro.view.fragment.ResultFragment;

import kotlin.jvm.internal.Intrinsics;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

public final class ResultClickListener implements View.OnClickListener {
    /**
     * 0 selects back navigation; every other value, such as 1, selects the junk rescan.
     */
    public final int clickId;
    public final ResultFragment fragment;

    @Override
    public void onClick(View view) {
        switch (this.clickId) {
            case 0:
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                this.fragment.onBackPressed();
                return;
            default:
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                // The flags are reset before the destination check, so they are cleared even when
                // no navigation follows.
                ResultFragment.resetCleanFlags();
                NavController navController = this.fragment.mNavController;
                if (navController == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mNavController");
                    throw null;
                }
                NavDestination destination = navController.getCurrentDestination();
                // A null current destination counts as not being on the result screen, so nothing
                // navigates.
                boolean isOnResult = destination != null && destination.getId() == R.id.resultFragment;
                if (isOnResult) {
                    NavController navController2 = this.fragment.mNavController;
                    if (navController2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mNavController");
                        throw null;
                    }
                    Bundle bundle = new Bundle();
                    // The argument key is "jobName", the key JobFragmentArgs.fromBundle reads.
                    bundle.putString("jobName", "junk_function");
                    // Passing null NavOptions uses the action's own defaults.
                    navController2.navigate(R.id.action_resultFragment_to_scanFragment, bundle, null);
                }
                return;
        }
    }

    public ResultClickListener(ResultFragment resultFragment, int i) {
        this.clickId = i;
        this.fragment = resultFragment;
    }
}
