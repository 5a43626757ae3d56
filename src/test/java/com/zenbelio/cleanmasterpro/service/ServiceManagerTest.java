/*
 * Drives the app's foreground service, its broadcast prompts, the screen-on worker and push
 * messages under Robolectric. setUp runs androidx startup, reports no running process of the app
 * so it counts as backgrounded, then creates and starts ServiceManager; tearDown clears its
 * companion instance so every test starts afresh. Results are read by rendering the RemoteViews of
 * notifications looked up by id: 1000 for the foreground one, 100 for prompts and 666 for pushes.
 */
package com.zenbelio.cleanmasterpro.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.startup.InitializationProvider;

import com.google.firebase.messaging.RemoteMessage;
import com.zenbelio.cleanmasterpro.R;
import com.zenbelio.cleanmasterpro.view.activity.MainActivity;
import com.zenbelio.cleanmasterpro.view.activity.NotificationCleanGuildActivity;
import com.zenbelio.cleanmasterpro.view.activity.SplashActivity;

import java.util.Collections;

import ads.NotificationPrefs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The foreground service, its receivers, the worker and push messages. */
@RunWith(RobolectricTestRunner.class)
public class ServiceManagerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    private ServiceManager service;

    @Before
    public void setUp() {
        Robolectric.setupContentProvider(InitializationProvider.class, "com.zenbelio.cleanmasterpro.androidx-startup");
        // The app is in the background: no process of it is in front.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.emptyList());
        // Flags 0 and start id 1; the foreground notification is in place once this returns.
        service = Robolectric.buildService(ServiceManager.class).create().startCommand(0, 1).get();
    }

    @After
    public void tearDown() {
        ServiceManager.Companion.setInstance(null);
    }

    @Test
    public void shortcutButtonsOpenTheirScreens() {
        assertEquals(1000, shadowOf(service).getLastForegroundNotificationId());
        assertEquals(R.layout.layout_notification_manager, shadowOf(service).getLastForegroundNotification().contentView.getLayoutId());
        // Every shortcut is one broadcast carrying the tapped view's id; the started intent's
        // to_function extra names the function asked for.
        assertEquals("boost_function", tap(R.id.ll_boost).getStringExtra("to_function"));
        assertEquals("junk_function", tap(R.id.ll_cleanup).getStringExtra("to_function"));
        assertEquals("cpu_function", tap(R.id.ll_cooldown).getStringExtra("to_function"));
        assertEquals("battery_function", tap(R.id.ll_pin).getStringExtra("to_function"));
        Intent home = tap(R.id.ll_home);
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("optimize_function", home.getStringExtra("to_function"));
        // The spam button opens the guide screen instead of passing a function.
        assertEquals(NotificationCleanGuildActivity.class.getName(), tap(R.id.ll_spam).getComponent().getClassName());
    }

    @Test
    public void powerAndPackageEventsPostTheirPrompts() {
        // Connecting power posts a prompt and sets the "power connected" preference; disconnecting
        // replaces the prompt text under the same id.
        app.sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        idle();
        assertEquals(app.getString(R.string.optimize_the_battery_for_faster_charging), text(R.id.tvContent));
        assertTrue(NotificationPrefs.prefs.getBoolean("power connected", false));
        app.sendBroadcast(new Intent(Intent.ACTION_POWER_DISCONNECTED));
        idle();
        assertEquals(app.getString(R.string.optimize_your_battery_for_longer_life), text(R.id.tvContent));

        PackageInfo game = new PackageInfo();
        game.packageName = "com.example.game";
        game.applicationInfo = new ApplicationInfo();
        game.applicationInfo.packageName = game.packageName;
        game.applicationInfo.nonLocalizedLabel = "Game";
        // Installed before the broadcast so the install prompt can show the label "Game".
        shadowOf(app.getPackageManager()).installPackage(game);
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.game")));
        idle();
        assertEquals(app.getString(R.string.dectect_apk_install, "Game"), text(R.id.tvTitle));
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.game")));
        idle();
        // The uninstall prompt is expected to name the package rather than the label.
        assertEquals(app.getString(R.string.dectect_apk_uninstall, "com.example.game"), text(R.id.tvTitle));
    }

    @Test
    public void screenOnRunsTheWorkerThatPostsAFunctionPrompt() throws InterruptedException {
        // Sets "not dissturb" to false before the screen turns on; the worker's prompt then
        // arrives as id 100.
        NotificationPrefs.prefs.edit().putBoolean("not dissturb", false).apply();
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        // The worker finishes off the main thread, so this waits up to 100 rounds of 50 ms, about
        // 5 s, idling the looper each round.
        for (int i = 0; i < 100 && shadowOf(notifications).getNotification(100) == null; i++) {
            idle();
            Thread.sleep(50);
        }
        Notification prompt = shadowOf(notifications).getNotification(100);
        assertNotNull(prompt);
        assertEquals(R.layout.small_notification, prompt.contentView.getLayoutId());
    }

    @Test
    public void pushMessagePostsANotificationThatOpensTheSplash() {
        MyFirebaseMessagingService push = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        Bundle data = new Bundle();
        data.putString("gcm.n.title", "Hello");
        data.putString("gcm.n.body", "Time to clean");
        // A message with only title and body posts nothing under id 666; the same data with
        // "gcm.n.e" set to "1" does.
        push.onMessageReceived(new RemoteMessage(data));
        assertNull(shadowOf(notifications).getNotification(666));
        data.putString("gcm.n.e", "1");
        push.onMessageReceived(new RemoteMessage(data));
        Notification notification = shadowOf(notifications).getNotification(666);
        assertEquals("Time to clean", ((TextView) apply(notification).findViewById(R.id.fcm_message)).getText().toString());
        // The pending intent's saved intent shows which screen tapping the notification opens.
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), open.getComponent().getClassName());
    }

    /**
     * Sends the click broadcast, flushes the looper and returns the latest activity started from
     * the app context.
     */
    private Intent tap(int button) {
        app.sendBroadcast(new Intent("action_click_notification").putExtra("extra_click_button", button));
        idle();
        return shadowOf(app).getNextStartedActivity();
    }

    private String text(int id) {
        // Every prompt is read from the notification with id 100.
        return ((TextView) apply(shadowOf(notifications).getNotification(100)).findViewById(id)).getText().toString();
    }

    private android.view.View apply(Notification notification) {
        return notification.contentView.apply(app, new FrameLayout(app));
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
