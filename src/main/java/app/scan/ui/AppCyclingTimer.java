/*
 * Cycles a shared index through a list of installed packages and writes each package's app label
 * into the fragment's appName view. onTick does nothing; all work happens in onFinish. onFinish
 * reads the entry at the shared cursor, shows its label, advances the cursor with wrap-around and
 * calls start() again, so the timer re-arms itself. This repeats until the entry under the cursor
 * is the one hard-coded package name. The cursor is a Ref.IntRef that the caller also holds, so
 * the position survives restarts and is visible outside this object.
 */
package app.scan.ui;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.CountDownTimer;

import com.zenbelio.cleanmasterpro.view.fragment.JobFragment;

import java.util.ArrayList;
import java.util.List;

import app.databinding.JobItemBaseBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class AppCyclingTimer extends CountDownTimer {
    public final List<PackageInfo> packages;
    /**
     * Shared mutable index into packages; it must be within 0..size-1 whenever onFinish runs,
     * because get() uses it directly.
     */
    public final Ref.IntRef cursor;
    public final JobFragment fragment;

    @Override
    public void onTick(long j) { }

    // Shows the label of the current app, moves to the next one and restarts the timer.
    @Override
    public void onFinish() {
        List<PackageInfo> list = this.packages;
        // When the current entry is the hard-coded package, the whole body is skipped. No label is
        // shown, the cursor is not advanced and start() is not called, so cycling stops on that
        // entry. An empty list throws here on get(0).
        if (!Intrinsics.areEqual(list.get(this.cursor.element).packageName, "com.zenbelio.cleanmasterpro")) {
            JobFragment fragment = this.fragment;
            Ref.IntRef cursor = this.cursor;
            List<PackageInfo> packages = this.packages;
            JobItemBaseBinding binding = fragment.binding;
            // Stays null if the activity, application or package manager is missing; the view is
            // then given null text but the cursor still advances.
            String label = null;
            if (binding != null) {
                Activity activity = fragment.getActivity();
                if (activity != null) {
                    Context applicationContext = activity.getApplication();
                    if (applicationContext != null) {
                        PackageManager packageManager = applicationContext.getPackageManager();
                        if (packageManager != null) {
                            label = packages.get(cursor.element).applicationInfo.loadLabel(packageManager).toString();
                        }
                    }
                }
                binding.appName.setText(label);
                // Wrap-around example: with 3 packages, cursor 2 becomes 3, which equals size, so
                // it resets to 0.
                cursor.element++;
                if (cursor.element == packages.size()) {
                    cursor.element = 0;
                }
                start();
                return;
            }
            // A null binding raises Kotlin's uninitialized-property exception; the following throw
            // null only satisfies Java flow analysis.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    public AppCyclingTimer(List<PackageInfo> arrayList, Ref.IntRef indexHolder, JobFragment jobFragment) {
        // millisInFuture and countDownInterval are both 300 ms, so each run finishes after one
        // interval and onFinish fires about every 300 ms.
        super(300, 300);
        this.packages = arrayList;
        this.cursor = indexHolder;
        this.fragment = jobFragment;
    }
}
