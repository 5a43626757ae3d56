/*
 * Navigation direction from the scan screen to the CPU result screen, carrying jobName as its only
 * argument. The action id is set in the constructor and never changes. getArguments returns a
 * fresh Bundle each time. equals and hashCode look at jobName alone.
 */
package app.scan.ui;

import android.os.Bundle;

import com.zenbelio.cleanmasterpro.R;

import kotlin.jvm.internal.Intrinsics;
import androidx.navigation.NavDirections;

public final class ScanToCpuResultAction implements NavDirections {
    public final String jobName;
    public final int actionId;

    /**
     * Empty-string jobName by default.
     */
    public ScanToCpuResultAction() { this(""); }

    // Navigation arguments
    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        // Same "jobName" key as JobFragmentArgs.fromBundle expects.
        bundle.putString("jobName", this.jobName);
        return bundle;
    }

    // Navigation action id
    @Override
    public int getActionId() {
        return this.actionId;
    }

    @Override
    public int hashCode() {
        // Hash is taken from jobName only, matching equals.
        return this.jobName.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScanToCpuResultAction)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.jobName, ((ScanToCpuResultAction) obj).jobName)) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // The printed name is that of the navigation action, not this class.
        return "ActionScanFragmentToScanResultCpuFragment(jobName=" + this.jobName + ")";
    }

    public ScanToCpuResultAction(String str) {
        // Throws for a null jobName, so the field is always non-null.
        Intrinsics.checkNotNullParameter(str, "jobName");
        this.jobName = str;
        this.actionId = R.id.action_scanFragment_to_scanResultCpuFragment;
    }
}
