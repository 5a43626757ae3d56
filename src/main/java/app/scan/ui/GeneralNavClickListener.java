/*
 * Handles three navigation controls of GeneralFragment by index. Index 0 drives the main button:
 * it checks the ScanState flags in the order optimize, boost, CPU, battery and starts the first
 * function whose step is not done. Once all four are done, it either starts junk cleaning or makes
 * the optimize button unclickable, depending on DeviceUtils.shortcutRequested. Index 1 always
 * starts the battery function, and any other index opens the activity's drawer.
 */
package app.scan.ui;

import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import ads.DeviceUtils;
import app.databinding.MainBaseBinding;
import com.zenbelio.cleanmasterpro.R;
import com.zenbelio.cleanmasterpro.view.fragment.GeneralFragment;
import kotlin.jvm.internal.Intrinsics;
import state.ScanState;

public final class GeneralNavClickListener implements View.OnClickListener {
    public final int index;
    public final GeneralFragment fragment;

    public GeneralNavClickListener(GeneralFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int index = this.index;
        String funcVariable;
        switch (index) {
            case 0: {
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");

                // Pick the first function that has not run yet; junk comes last
                funcVariable = "battery_function";

                // Example: with phoneOptimized true and phoneBoosted false, boost_function is
                // started. If optimize, boost and CPU are all done but batterySaved is false, no
                // branch matches and the default battery_function is used.
                if (!ScanState.phoneOptimized) {
                    funcVariable = "optimize_function";
                } else if (!ScanState.phoneBoosted) {
                    funcVariable = "boost_function";
                } else if (!ScanState.cpuCooled) {
                    funcVariable = "cpu_function";
                } else if (ScanState.batterySaved) {
                    // All four steps are done here. With shortcutRequested false the junk function
                    // starts. Once GeneralActionClickListener's default branch has set the flag
                    // true, the optimize button is made unclickable instead.
                    if (!DeviceUtils.shortcutRequested) {
                        fragment.startJunkFunction();
                        return;
                    } else {
                        GeneralFragment generalFragment = this.fragment;
                        MainBaseBinding binding = generalFragment.binding;
                        // A null binding throws an uninitialized-property exception rather than a
                        // plain NullPointerException.
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding.optimizeButton.setClickable(false);
                        // Returning early keeps startFunction below from running in either
                        // all-done case.
                        return;
                    }
                }

                fragment.startFunction(funcVariable);
                break;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                fragment.startFunction("battery_function");
                break;
            }
            default: {
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                // The hosting activity's layout must contain drawer_layout, or this lookup yields
                // null and openDrawer() fails. The drawer sits at the END side.
                DrawerLayout drawerLayout = fragment.requireActivity().findViewById(R.id.drawer_layout);
                drawerLayout.openDrawer(GravityCompat.END);
                break;
            }
        }
    }
}
