/*
 * A plain platform dialog extended with a callback type. The ResultListener receives the dialog's
 * outcome as a bundle, an error, or either of them null.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import app.support.BaseValidationException;

/** A dialog whose outcome, a result bundle or an error, goes to a {@link ResultListener}. */
public class ResultDialog extends Dialog {
    public ResultDialog(Context context) {
        super(context);
    }

    /** Receives the dialog's result or its error; either may be null. */
    public interface ResultListener {
        void onResult(Bundle result, BaseValidationException e);
    }
}
