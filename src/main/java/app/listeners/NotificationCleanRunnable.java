/*
 * Runs one of two delayed steps chosen by kind. Kind 15 opens the notification-clean settings
 * screen from the guide and finishes the guide. Kind 16 clears the shared notificationDone flag in
 * ScanState. Any other kind does nothing.
 */
package app.listeners;

import android.content.Intent;

import com.zenbelio.cleanmasterpro.view.activity.NotificationCleanGuildActivity;
import com.zenbelio.cleanmasterpro.view.activity.NotificationCleanSettingActivity;

import app.screens.DelayedFinishListener;
import state.ScanState;

/**
 * Delayed steps of the app's screens. Kind 15: the notification-clean guide hands over to the
 * settings screen; kind 16: the notification clean is no longer "done recently".
 */
public final class NotificationCleanRunnable implements Runnable {
    private final Object target;
    private final int kind;

    public NotificationCleanRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 15: {
                // For kind 15 the target must be a DelayedFinishListener; its activity field
                // supplies the context for the new screen.
                NotificationCleanGuildActivity activity = ((DelayedFinishListener) target).activity;
                activity.startActivity(new Intent(activity, NotificationCleanSettingActivity.class));
                // Finishing right after the start takes the guide off the back stack, so Back from
                // settings does not return to it.
                activity.finish();
                break;
            }
            case 16:
                // The flag is static, so every screen that reads ScanState sees the change at
                // once.
                ScanState.notificationDone = false;
                break;
        }
    }
}
