/*
 * Whenever the platform reports a cancel, this listener calls cancel() on the stored ResultDialog.
 */
package app.listeners;

import android.content.DialogInterface;

public final class DialogCancelListener
        implements DialogInterface.OnCancelListener {
    public final ResultDialog dialog;

    public DialogCancelListener( ResultDialog dialog ) {
        this.dialog = dialog;
    }

    @Override
    public void onCancel( DialogInterface _dialog ) {
        dialog.cancel();
    }
}
