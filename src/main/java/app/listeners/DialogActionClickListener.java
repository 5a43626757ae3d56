/*
 * Handles the grant button. It closes the dialog, then calls the dialog's listener if one is set.
 * The kind argument is not stored and has no effect on behavior.
 */
package app.listeners;

import android.view.View;

import com.zenbelio.cleanmasterpro.view.fragment.AskPermissionDialogFragment;

/**
 * Grant button of the permission dialog (kind 4): closes the dialog and tells its listener.
 */
public final class DialogActionClickListener implements View.OnClickListener {
    public final AskPermissionDialogFragment dialog;

    public DialogActionClickListener(AskPermissionDialogFragment dialog, int kind) {
        // Only this kind is constructed.
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // The dialog is dismissed before the callback runs, so the listener's work starts with the
        // dialog already going away.
        dialog.dismiss();
        if (dialog.listener != null) {
            dialog.listener.onSuccess();
        }
    }
}
