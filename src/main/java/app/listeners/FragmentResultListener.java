/*
 * Turns a ResultDialog outcome into the host activity's result. It gets the activity from the
 * stored ResultHost, puts the bundle into an Intent, sets the result code from whether an error
 * arrived, and finishes the activity.
 */
package app.listeners;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import app.support.BaseValidationException;

public final class FragmentResultListener
        implements ResultDialog.ResultListener {
    public final ResultHost fragment;

    public FragmentResultListener( ResultHost fragment ) {
        this.fragment = fragment;
    }

    @Override
    public void onResult( @Nullable final Bundle result, @Nullable BaseValidationException e ) {

        final Context context = fragment.getActivity();
        // When getActivity() returns null, the result is dropped and nothing is finished.
        if ( context == null ) {
            return;
        }

        final Intent intent = new Intent();
        // A null result becomes an empty bundle. An error gives RESULT_CANCELED, else RESULT_OK.
        intent.putExtras( result == null ? new Bundle() : result );

        // The cast requires the host's context to be an Activity.
        Activity activity = (Activity) context;
        activity.setResult( e == null ? Activity.RESULT_OK : Activity.RESULT_CANCELED, intent );
        activity.finish();
    }
}
