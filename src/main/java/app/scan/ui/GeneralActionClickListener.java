/*
 * One click listener class serves three GeneralFragment controls, and index picks the action.
 * Index 0 starts the boost function, and index 1 handles notification cleaning. Any other value
 * sets two DeviceUtils flags, starts the junk function and shows a long toast. The index is fixed
 * at construction, so each instance always does the same thing.
 */
package app.scan.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import ads.DeviceUtils;
import ads.NotificationPrefs;
import app.support.TaskRunner;
import com.zenbelio.cleanmasterpro.R;
import com.zenbelio.cleanmasterpro.view.activity.NotificationCleanGuildActivity;
import com.zenbelio.cleanmasterpro.view.fragment.GeneralFragment;
import kotlin.jvm.internal.Intrinsics;
import state.ScanState;
import app.listeners.NotificationCleanRunnable;

public final class GeneralActionClickListener implements View.OnClickListener {
    /**
     * Only 0 and 1 have their own branches; every other value falls to the default branch.
     */
    public final int index;
    public final GeneralFragment fragment;

    public GeneralActionClickListener(GeneralFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int index = this.index;
        switch (index) {
            case 0: {
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                fragment.startFunction("boost_function");
                break;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                // When notification cleaning is already done, nothing happens now. Instead
                // NotificationCleanRunnable is posted to run after 600000 ms, which is ten
                // minutes.
                if (ScanState.notificationDone) {
                    // A Handler built without a Looper binds to the calling thread's looper, which
                    // is the main thread because onClick runs there.
                    Handler handler = new Handler();
                    Runnable runnable = new NotificationCleanRunnable(this.fragment, 16);
                    long delay = 600000L;
                    handler.postDelayed(runnable, delay);
                } else if (NotificationPrefs.prefs.getBoolean("first open function12", true)) {
                    // First run shows the notification clean guide
                    fragment.startActivity(new Intent(fragment.requireActivity(), NotificationCleanGuildActivity.class));
                } else {
                    // Any exception from building or running the task is printed and swallowed, so
                    // a failure leaves the click with no visible effect.
                    try {
                        TaskRunner callable = new TaskRunner(fragment, 3);
                        fragment.executeTask(callable);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            }
            default: {
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                // Both flags are set before startFunction runs. GeneralNavClickListener later
                // reads shortcutRequested to decide whether to disable the optimize button.
                DeviceUtils.rewardEnabled = true;
                DeviceUtils.shortcutRequested = true;

                fragment.startFunction("junk_function");

                Toast.makeText(
                        (Context) fragment.requireActivity(),
                        (CharSequence) fragment.getString(R.string.skip_junk_perm),
                        Toast.LENGTH_LONG
                ).show();
                break;
            }
        }
    }
}
