/*
 * Waits for an activity's window to attach to a view root, then marks it visible and drains the
 * main looper so visibility-gated drawables start.
 */
package com.zenbelio.cleanmasterpro;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import java.time.Duration;

/**
 * Robolectric (SDK 35) leaves an activity's window marked as not visible after setup(), where a
 * device shows it. Drawables that play only while visible (the Lottie animations the app waits
 * for) then never run. This marks the window visible, as the device's window manager does.
 */
public final class HostWindow {
    private HostWindow() {
    }

    public static <T extends Activity> T show(T activity) {
        // With frames paused the window is attached on the next frame.
        for (int i = 0; i < 60 && activity.getWindow().getDecorView().getViewRootImpl() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
        activity.getWindow().getDecorView().getViewRootImpl().dispatchAppVisibility(true);
        // Runs whatever the visibility change posted.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }
}
