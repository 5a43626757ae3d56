/*
 * onReceive enqueues one OneTimeJobWorker run with WorkManager only when the broadcast is
 * ACTION_SCREEN_ON and NotificationUtils.isDoNotDisturb() returns true; every other broadcast is
 * ignored.
 */
package unlock;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.zenbelio.cleanmasterpro.utils.OneTimeJobWorker;

import ads.NotificationUtils;

/**
 * When the screen turns on outside the quiet hours, schedules the worker that posts a recommended
 * function.
 */
public final class ScreenUnlockReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // The constant comes first in equals, so an intent with no action yields false instead of
        // throwing.
        if (Intent.ACTION_SCREEN_ON.equals(intent.getAction()) && NotificationUtils.isDoNotDisturb()) {
            WorkManager.getInstance(context).enqueue(OneTimeWorkRequest.from(OneTimeJobWorker.class));
        }
    }
}
