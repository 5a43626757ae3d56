/*
 * Routes clicks on three GeneralFragment cards by index. Index 0 starts the CPU function and index
 * 1 starts the optimize function. Any other value refreshes the fragment with a zero second
 * argument.
 */
package app.scan.ui;

import android.view.View;

import com.zenbelio.cleanmasterpro.view.fragment.GeneralFragment;
import kotlin.jvm.internal.Intrinsics;

public final class GeneralCardClickListener implements View.OnClickListener {
    public final int index;
    public final GeneralFragment fragment;

    public GeneralCardClickListener(GeneralFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int index = this.index;
        switch (index) {
            case 0: {
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                fragment.startFunction("cpu_function");
                break;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                fragment.startFunction("optimize_function");
                break;
            }
            default: {
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                // Passes 0L as the second argument to refresh; GeneralPermissionClickListener
                // passes 1000L for the same call.
                fragment.refresh(true, 0L);
                break;
            }
        }
    }
}
