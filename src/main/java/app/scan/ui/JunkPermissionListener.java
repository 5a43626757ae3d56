/*
 * Dexter listener for the junk flow. When every requested permission is granted, it hides the
 * junk-permission layout; otherwise it shows a long toast with the skip message. In both cases it
 * then starts "junk_function" on the fragment, so the function runs whether or not the permissions
 * were given. Rationale prompts are not shown; the request is continued at once.
 */
package app.scan.ui;

import android.view.View;
import android.widget.Toast;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.zenbelio.cleanmasterpro.R;
import com.zenbelio.cleanmasterpro.view.fragment.GeneralFragment;

import java.util.List;

import app.databinding.MainBaseBinding;
import kotlin.jvm.internal.Intrinsics;

public final class JunkPermissionListener implements MultiplePermissionsListener {
    public final GeneralFragment fragment;

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
        Intrinsics.checkNotNullParameter(multiplePermissionsReport, "report");
        // Partial grants count as not granted and take the toast branch.
        if (multiplePermissionsReport.areAllPermissionsGranted()) {
            MainBaseBinding binding = this.fragment.binding;
            if (binding != null) {
                binding.junkPermissionLayout.setVisibility(View.GONE);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            Toast.makeText(this.fragment.requireActivity(), this.fragment.getString(R.string.skip_junk_perm), Toast.LENGTH_LONG).show();
        }
        // Runs after either branch; only a missing binding in the granted branch prevents it, by
        // throwing first.
        this.fragment.startFunction("junk_function");
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
        Intrinsics.checkNotNullParameter(list, "permissions");
        Intrinsics.checkNotNullParameter(permissionToken, "token");
        // Continuing immediately skips any rationale UI and lets the permission request proceed.
        permissionToken.continuePermissionRequest();
    }

    public JunkPermissionListener(GeneralFragment fragment2) {
        this.fragment = fragment2;
    }
}
