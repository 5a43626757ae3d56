/*
 * Runs FragmentResultListener and DialogCancelListener against real Robolectric activities and a
 * ResultDialog, then checks the result code, result intent and dialog state they leave behind.
 */
package app.listeners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;

import app.support.BaseValidationException;
import app.support.ValidationError;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResultListenersTest {
    @Test
    public void dialogResultFinishesTheHostActivityWithIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The host only supplies the activity. Its own onResult is empty, so only the listener's
        // effect on the activity is checked.
        ResultHost host = new ResultHost() {
            @Override public Activity getActivity() { return activity; }
            @Override public void onResult(Bundle result, BaseValidationException e) { }
        };
        Bundle result = new Bundle();
        result.putString("post_id", "7");

        // With no error, the listener sets RESULT_OK with the bundle's extras in the result intent
        // and finishes the activity.
        new FragmentResultListener(host).onResult(result, null);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("7", shadowOf(activity).getResultIntent().getStringExtra("post_id"));
        assertTrue(activity.isFinishing());

        // An error is no success.
        new FragmentResultListener(host).onResult(result, new ValidationError("failed"));
        // The same, already finishing activity is reused, so the code read here is the one the
        // error call wrote over RESULT_OK.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }

    @Test
    public void systemCancelCancelsTheDialog() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ResultDialog dialog = new ResultDialog(activity);
        boolean[] cancelled = {false};
        dialog.setOnCancelListener(d -> cancelled[0] = true);
        dialog.show();

        new DialogCancelListener(dialog).onCancel(dialog);
        // A dialog's OnCancelListener arrives through a message on the main looper, so the looper
        // is idled before the flag is read.
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(dialog.isShowing());
        assertTrue(cancelled[0]);
    }
}
