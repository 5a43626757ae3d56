/*
 * Lets a screen part show a ResultDialog and receive its outcome. The host supplies its activity
 * and takes the result bundle or error through onResult.
 */
package app.listeners;

import android.app.Activity;
import android.os.Bundle;

import app.support.BaseValidationException;

/** The screen part that shows a {@link ResultDialog} and takes its outcome. */
public interface ResultHost {
    /** The activity the host is attached to, or null when it is not attached. */
    Activity getActivity();

    void onResult(Bundle result, BaseValidationException e);
}
