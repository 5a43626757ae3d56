/*
 * Runs the boost, CPU cooler, battery saver and optimizer functions end to end in MainActivity,
 * with frames and timers driven by the paused main looper. setUp resets the static ScanState and
 * DeviceUtils flags, installs 25 launchable example apps and one app with no launcher entry, then
 * builds and shows the activity. runToResult taps a home card, checks the app list, taps its
 * action and waits through jobFragment to resultFragment. backHomeUntilExpired returns home and
 * checks that the function's done flag still holds at 29 minutes and is gone at 30. The helpers
 * share the activity field and read the NavController from it on each call.
 */
package com.zenbelio.cleanmasterpro.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;
import androidx.startup.InitializationProvider;

import com.airbnb.lottie.LottieTask;
import com.zenbelio.cleanmasterpro.HostApps;
import com.zenbelio.cleanmasterpro.HostWindow;
import com.zenbelio.cleanmasterpro.R;
import com.zenbelio.cleanmasterpro.view.activity.MainActivity;

import java.time.Duration;
import java.util.concurrent.Executor;
import java.util.function.BooleanSupplier;

import ads.DeviceUtils;
import app.cleaner.ui.AppsListAdapter;
import app.model.AppInfo;
import state.ScanState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowPackageManager;

/** Boost, CPU cooler, battery saver and optimizer, each from its home card to the result screen and back. */
@RunWith(RobolectricTestRunner.class)
public class FunctionFlowTest {
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private Executor loader;

    @Before
    public void setUp() {
        // These are static, so values left by an earlier test in the same JVM would change which
        // cards show and which message appears.
        ScanState.phoneBoosted = ScanState.cpuCooled = ScanState.batterySaved = ScanState.phoneOptimized = false;
        ScanState.boosted = ScanState.cooled = ScanState.saved = ScanState.optimized = false;
        DeviceUtils.rewardEnabled = DeviceUtils.shortcutRequested = false;
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        // Every list must show between its min and max of these 25 apps, all named "Example n".
        for (int i = 0; i < 25; i++) {
            HostApps.installLaunchable("org.example.app" + i, "Example " + i, 0);
        }
        // Installed without a launcher entry; runToResult's name check fails if this package is
        // listed.
        PackageInfo service = new PackageInfo();
        service.packageName = "org.example.service";
        service.applicationInfo = new ApplicationInfo();
        service.applicationInfo.packageName = service.packageName;
        packages.installPackage(service);
        // Frames come as the clock goes, as on a device, instead of running every animation at once;
        // animation files load at once rather than on a thread the host's clock runs ahead of.
        ShadowChoreographer.setPaused(true);
        // LottieTask.EXECUTOR is static, so the original is kept and put back in tearDown;
        // otherwise later tests would keep loading animations inline.
        loader = LottieTask.EXECUTOR;
        LottieTask.EXECUTOR = Runnable::run;
        Robolectric.setupContentProvider(InitializationProvider.class, "com.zenbelio.cleanmasterpro.androidx-startup");
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        // One virtual second, in ten steps, lets start-up tasks run before the window is shown,
        // and again after.
        idle(1);
        activity = HostWindow.show(controller.get());
        idle(1);
    }

    @After
    public void tearDown() {
        LottieTask.EXECUTOR = loader;
    }

    @Test
    public void boostStopsTheListedAppsAndHidesItsCard() {
        // Boost must list from 5 to 12 of the 25 apps, and the count it listed is the number the
        // result title and ScanState.boostAppsCount report.
        int listed = runToResult(R.id.booster_card, R.id.scanResultBoostFragment, 5, 12, R.id.boost_apps_btn);
        assertEquals(listed, ScanState.boostAppsCount);
        assertResult(listed + " " + activity.getString(R.string.boosted), R.id.boost_card);
        backHomeUntilExpired(() -> ScanState.phoneBoosted);
    }

    @Test
    public void cpuCoolerCoolsAndHidesItsCard() {
        runToResult(R.id.cpu_card, R.id.scanResultCpuFragment, 10, 20, R.id.cool_btn);
        assertResult(activity.getString(R.string.cooled), R.id.cool_card);
        backHomeUntilExpired(() -> ScanState.cpuCooled);
    }

    @Test
    public void batterySaverCyclesTheAppNamesAndHidesItsCard() {
        runToResult(R.id.battery_card, R.id.scanResultBatteryFragment, 5, 20, R.id.battery_apps_btn);
        // The battery result hides speed_card, not a card named after the battery function.
        assertResult(activity.getString(R.string.saved), R.id.speed_card);
        backHomeUntilExpired(() -> ScanState.batterySaved);
    }

    @Test
    public void optimizerOptimizesTheListedAppsAndHidesItsCard() {
        int listed = runToResult(R.id.optimizer_card, R.id.scanResultOptimizeFragment, 5, 20, R.id.optimize_apps_btn);
        assertResult(listed + " " + activity.getString(R.string.optimized), R.id.optimize_card);
        backHomeUntilExpired(() -> ScanState.phoneOptimized);
    }

    @Test
    public void resultScreenPicksOneMessageHidesDoneCardsAndBackClearsTheMessage() {
        // With both saved and cooled set, the title is the saved message, clean_card is hidden and
        // cool_card stays visible.
        ScanState.saved = ScanState.cooled = true;
        DeviceUtils.shortcutRequested = true;
        nav().navigate(R.id.resultFragment);
        idle(1);
        assertResult(activity.getString(R.string.saved), R.id.clean_card);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.cool_card).getVisibility());

        activity.findViewById(R.id.back_btn).performClick();
        idle(1);
        assertEquals(R.id.generalFragment, nav().getCurrentDestination().getId());
        // Back to home clears both result flags.
        assertFalse(ScanState.saved || ScanState.cooled);

        DeviceUtils.rewardEnabled = true;
        nav().navigate(R.id.resultFragment);
        idle(1);
        // With rewardEnabled set, the title ends with the cleared string instead.
        assertTrue(text(R.id.text_title).endsWith(activity.getString(R.string.cleared)));
    }

    /** Taps the home card, checks the list, taps its action and waits for the result screen. */
    private int runToResult(int card, int list, int min, int max, int action) {
        activity.findViewById(card).performClick();
        // The list screen may take several seconds to appear; waitFor allows up to 60.
        waitFor(() -> nav().getCurrentDestination().getId() == list);
        idle(1);
        // The first RecyclerView found depth-first under the nav host is taken as the app list.
        RecyclerView rows = find(activity.findViewById(R.id.nav_host_fragment), RecyclerView.class);
        AppsListAdapter adapter = (AppsListAdapter) rows.getAdapter();
        int listed = adapter.getItemCount();
        assertTrue(listed + " apps", listed >= min && listed <= max);
        for (AppInfo app : adapter.apps) {
            assertTrue(app.appName, app.appName.startsWith("Example "));
        }
        // The first bound row shows the adapter's first name, so the data reaches the views and
        // not just the adapter.
        assertEquals(adapter.apps.get(0).appName,
                ((TextView) rows.getChildAt(0).findViewById(R.id.app_name)).getText().toString());

        activity.findViewById(action).performClick();
        waitFor(() -> nav().getCurrentDestination().getId() == R.id.jobFragment);
        // The battery job screen shows app names in turn; one second in, the shown name must be
        // one of the example apps.
        if (list == R.id.scanResultBatteryFragment) {
            idle(1);
            assertTrue(text(R.id.app_name), text(R.id.app_name).startsWith("Example "));
        }
        waitFor(() -> nav().getCurrentDestination().getId() == R.id.resultFragment);
        return listed;
    }

    private void assertResult(String message, int hiddenCard) {
        assertEquals(message, text(R.id.text_title));
        assertEquals(View.GONE, activity.findViewById(hiddenCard).getVisibility());
    }

    /** Back returns home; the function stays done for 30 minutes. */
    private void backHomeUntilExpired(BooleanSupplier done) {
        activity.findViewById(R.id.back_btn).performClick();
        idle(1);
        assertEquals(R.id.generalFragment, nav().getCurrentDestination().getId());
        // All four result flags are cleared on returning home, whichever function ran.
        assertFalse(ScanState.boosted || ScanState.cooled || ScanState.saved || ScanState.optimized);
        // The activity is destroyed before the clock runs on, so the flag's lifetime is checked
        // with no screen alive.
        controller.pause().stop().destroy();
        // At 29 minutes the flag still holds; one more minute, 30 in all, clears it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(29));
        assertTrue(done.getAsBoolean());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        assertFalse(done.getAsBoolean());
    }

    private NavController nav() {
        return Navigation.findNavController(activity, R.id.nav_host_fragment);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void waitFor(BooleanSupplier reached) {
        // Polls in one-second steps, up to 60 virtual seconds, then fails if the condition was
        // never reached.
        for (int i = 0; i < 60 && !reached.getAsBoolean(); i++) {
            idle(1);
        }
        assertTrue(reached.getAsBoolean());
    }

    /** Runs the main looper for that long, in steps as short as a timer's tick. */
    private static void idle(int seconds) {
        // idle(1) is ten 100 ms steps, so tasks posted by a running timer get their turn between
        // ticks instead of all at once.
        for (int i = 0; i < seconds * 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /**
     * Depth-first: returns the view itself if it matches, otherwise the first match among its
     * children in order, or null.
     */
    private static <T> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
