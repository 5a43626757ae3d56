/*
 * Passes every ResultDialog result and error straight to the stored ResultHost's onResult,
 * unchanged and including nulls.
 */
package app.listeners;

import android.os.Bundle;
import androidx.annotation.Nullable;
import app.support.BaseValidationException;

public final class ResultForwarder
        implements ResultDialog.ResultListener {
    public final ResultHost host;

    public ResultForwarder( ResultHost host ) {
        this.host = host;
    }

    @Override
    public void onResult( @Nullable Bundle result, @Nullable BaseValidationException e ) {
        host.onResult( result, e );
    }
}
