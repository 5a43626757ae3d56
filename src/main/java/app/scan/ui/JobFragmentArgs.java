/*
 * Holds the single jobName navigation argument and rebuilds it from a Bundle. fromBundle falls
 * back to the empty string when the key is absent but rejects a key that is present with a null
 * value. Equality and hash depend only on jobName.
 */
package app.scan.ui;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;
import androidx.navigation.NavArgs;

public final class JobFragmentArgs implements NavArgs {
    public final String jobName;

    public JobFragmentArgs() { this(""); }

    public static final JobFragmentArgs fromBundle(Bundle bundle) {
        String str;
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // Setting the class loader lets the bundle unparcel its contents with this app's classes
        // before any key is read.
        bundle.setClassLoader(JobFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("jobName")) {
            str = bundle.getString("jobName");
            if (str == null) {
                // A present key with a null value is treated as an error rather than defaulting to
                // the empty string.
                throw new IllegalArgumentException("Argument \"jobName\" is marked as non-null but was passed a null value.");
            }
        } else {
            // A missing key gives the same empty default as the no-argument constructor.
            str = "";
        }
        return new JobFragmentArgs(str);
    }

    @Override
    public int hashCode() {
        return this.jobName.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof JobFragmentArgs)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.jobName, ((JobFragmentArgs) obj).jobName)) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "JobFragmentArgs(" + "jobName=" + jobName + ")";
    }

    public JobFragmentArgs(String str) {
        // A null jobName throws immediately, so jobName is never null after construction.
        Intrinsics.checkNotNullParameter(str, "jobName");
        this.jobName = str;
    }
}
