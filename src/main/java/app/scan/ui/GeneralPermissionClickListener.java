/*
 * Handles three permission-related controls of GeneralFragment by index. Index 0 starts junk
 * cleaning. Index 1 restarts whichever function the view model has selected and then refreshes
 * with a one-second argument. Any other value requests external storage read and write permissions
 * through Dexter and leaves the outcome to JunkPermissionListener.
 */
package app.scan.ui;

import android.Manifest;
import android.view.View;

import com.karumi.dexter.Dexter;
import com.zenbelio.cleanmasterpro.view.fragment.GeneralFragment;
import kotlin.jvm.internal.Intrinsics;

public final class GeneralPermissionClickListener implements View.OnClickListener {
    public final int index;
    public final GeneralFragment fragment;

    public GeneralPermissionClickListener(GeneralFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int index = this.index;
        switch (index) {
            case 0: {
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                fragment.startJunkFunction();
                break;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                // The raw LiveData value is compared with junk_function; a null or any other value
                // takes the else branch.
                Object currentFunction = this.fragment.getViewModel().getSelectedFunction().getValue();
                if (Intrinsics.areEqual(currentFunction, "junk_function")) {
                    fragment.startJunkFunction();
                } else {
                    // Start the selected function, defaulting to boost
                    Object selectedFunction = this.fragment.getViewModel().getSelectedFunction().getValue();
                    // A null selection falls back to boost_function. A value that is not a String
                    // makes this cast throw ClassCastException.
                    String targetFunction = (String) selectedFunction;
                    fragment.startFunction(targetFunction == null ? "boost_function" : targetFunction);
                }
                // Runs after either branch and passes 1000L, whereas GeneralCardClickListener's
                // refresh passes 0L.
                fragment.refresh(true, 1000L);
                break;
            }
            default: {
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                // Both storage permissions are requested in one check. JunkPermissionListener is
                // given the fragment so it can act on the result.
                Dexter.withContext(fragment.requireActivity())
                        .withPermissions(
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE
                        )
                        .withListener(new JunkPermissionListener(fragment))
                        .check();
                break;
            }
        }
    }
}
