/*
 * Navigation action from the junk scan result screen to the job screen that carries one jobName
 * argument. getArguments() builds a new Bundle on each call. equals and hashCode compare only
 * jobName, which matches since actionId is the same constant for every instance.
 */
package app.scan.ui;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.zenbelio.cleanmasterpro.R;

import kotlin.jvm.internal.Intrinsics;

public final class ScanJunkToJobArgs implements NavDirections {
    public final String jobName;
    public final int actionId;
    /**
     * Defaults jobName to the empty string.
     */
    public ScanJunkToJobArgs() {
        this("");
    }
    public ScanJunkToJobArgs(String jobName) {
        // A null jobName throws here, so hashCode() and toString() never see a null.
        Intrinsics.checkNotNullParameter(jobName, "jobName");
        this.jobName = jobName;
        this.actionId = R.id.action_scanResultJunkFragment_to_jobFragment;
    }
    @Override
    public final int getActionId() {
        return this.actionId;
    }
    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // The argument is stored under the key jobName.
        bundle.putString("jobName", this.jobName);
        return bundle;
    }
    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("ActionScanResultJunkFragmentToJobFragment(jobName=");
        return builder.append(this.jobName).append(')').toString();
    }
    @Override
    public final int hashCode() {
        return this.jobName.hashCode();
    }
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScanJunkToJobArgs)) {
            return false;
        }
        ScanJunkToJobArgs other = (ScanJunkToJobArgs) obj;
        if (!Intrinsics.areEqual(this.jobName, other.jobName)) {
            return false;
        }
        return true;
    }
}
