/*
 * Drives start-up under Robolectric: the startup initializers run first, then SplashActivity is
 * built and the main looper is advanced in virtual time. mainStarted picks the MainActivity intent
 * out of the shadow's queue of started activities. One test follows a first launch through the
 * notification permission request and the continue button to the home screen. The other calls
 * openMainWithFunction directly to check which to_function values are passed on.
 */
package com.zenbelio.cleanmasterpro.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.startup.InitializationProvider;

import com.zenbelio.cleanmasterpro.App;
import com.zenbelio.cleanmasterpro.HostWindow;
import com.zenbelio.cleanmasterpro.R;
import com.zenbelio.cleanmasterpro.view.fragment.GeneralFragment;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Start-up: App, the splash stages, and the hand-over to the main screen. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    @Before
    public void setUp() {
        // Runs the androidx-startup initializers that the app's provider would run before any
        // activity.
        Robolectric.setupContentProvider(InitializationProvider.class, "com.zenbelio.cleanmasterpro.androidx-startup");
    }

    @Test
    public void firstLaunchWaitsForContinueThenOpensTheHomeScreen() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        SplashActivity splash = HostWindow.show(Robolectric.buildActivity(SplashActivity.class).setup().get());
        assertEquals("Version 2.1.10", splash.binding.versionText.getText().toString());
        // After three virtual seconds the progress bar reads 17 and the notification permission
        // has been asked for, but no main screen has started: the splash waits for continue.
        idle(3000);
        assertEquals(17, splash.binding.horizontalProgress.getProgress());
        assertEquals("android.permission.POST_NOTIFICATIONS",
                shadowOf(splash).getLastRequestedPermission().requestedPermissions[0]);
        assertNull(mainStarted(splash));

        splash.binding.continueButton.performClick();
        // Ten virtual seconds after the click is enough for the hand-over; the splash then
        // finishes.
        idle(10_000);
        Intent main = mainStarted(splash);
        assertTrue(splash.isFinishing());

        // MainActivity is built from the intent the splash started, so any extras it carried reach
        // the main screen.
        MainActivity activity = HostWindow.show(Robolectric.buildActivity(MainActivity.class, main).setup().get());
        // The home destination is the nav host's primary child fragment.
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment() instanceof GeneralFragment);
    }

    @Test
    public void onlyTheFiveFunctionsAreHandedToTheMainScreen() {
        // Each of these five names comes through unchanged; "settings_function" below loses both
        // to_function and notification_click.
        String[] functions = {"optimize_function", "boost_function", "cpu_function", "junk_function", "battery_function"};
        for (String function : functions) {
            assertEquals(function, handedOver(function).getStringExtra("to_function"));
        }
        Intent other = handedOver("settings_function");
        assertNull(other.getStringExtra("to_function"));
        assertNull(other.getStringExtra("notification_click"));
    }

    private static Intent handedOver(String function) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class)
                .putExtra("to_function", function).putExtra("notification_click", "click");
        // Only created, not started or resumed, so no splash timers run and openMainWithFunction
        // alone decides the intent.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, intent).create().get();
        splash.openMainWithFunction();
        assertTrue(splash.isFinishing());
        return mainStarted(splash);
    }

    /** The MainActivity intent the splash started, skipping the permission request; null if none. */
    private static Intent mainStarted(SplashActivity splash) {
        // getNextStartedActivity removes each intent as it returns it, so a later call will not
        // find the same MainActivity intent again.
        for (Intent next = shadowOf(splash).getNextStartedActivity(); next != null; next = shadowOf(splash).getNextStartedActivity()) {
            if (next.getComponent() != null && next.getComponent().getClassName().equals(MainActivity.class.getName())) {
                return next;
            }
        }
        return null;
    }

    private static void idle(long millis) {
        // Runs every main-looper task whose time falls within the window, advancing the virtual
        // clock by that much.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
