/*
 * Runs a task once storage access is granted. onSuccess (the dialog's grant) asks Dexter for both
 * storage permissions, with this object as the listener. Dexter then reports to
 * onPermissionsChecked, which runs the task only when all permissions are granted; a denial does
 * nothing. The kind argument has no effect.
 */
package app.listeners;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.zenbelio.cleanmasterpro.view.fragment.AskPermissionDialogFragment;
import com.zenbelio.cleanmasterpro.view.fragment.SettingsFragment;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Grant answer of the settings screen's permission dialog (kind 9): asks for the storage
 * permissions and runs the waiting task once both are granted.
 */
public final class PermissionCallback implements AskPermissionDialogFragment.PermissionGrantedListener, MultiplePermissionsListener {
    public final SettingsFragment fragment;
    public final Callable<Void> task;

    public PermissionCallback(SettingsFragment fragment, int kind, Callable<Void> task) {
        // Only this kind is constructed.
        this.fragment = fragment;
        this.task = task;
    }

    @Override
    public final void onSuccess() {
        // requireActivity throws IllegalStateException if the fragment is no longer attached when
        // the grant arrives.
        Dexter.withContext(fragment.requireActivity())
                .withPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
                .withListener(this)
                .check();
    }

    @Override
    public final void onPermissionsChecked(MultiplePermissionsReport report) {
        // If either permission is denied the task is dropped and not retried here.
        if (report.areAllPermissionsGranted()) {
            try {
                // A failure in the task is printed and swallowed, so it never reaches Dexter or
                // the dialog.
                task.call();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken token) {
        // The request goes ahead without showing an explanation of its own.
        token.continuePermissionRequest();
    }
}
