/*
 * Exercises the notification cleaner end to end: the home card leading to guide, settings or clean
 * screen by access and saved choices; the settings screen saving chosen apps; the listener taking
 * chosen apps' notifications out of the shade; and the clean screen listing them. setUp runs
 * androidx startup, makes AsyncTasks run inline and installs two launchable apps. choose writes
 * the saved choices straight into preferences, and cleanedCount reads the summary notification the
 * app posts. tearDown clears the listener's static instance and observer so one test's listener
 * cannot carry into the next.
 */
package com.zenbelio.cleanmasterpro.service;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import android.text.SpannableString;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.startup.InitializationProvider;

import com.zenbelio.cleanmasterpro.HostApps;
import com.zenbelio.cleanmasterpro.HostNotifications;
import com.zenbelio.cleanmasterpro.R;
import com.zenbelio.cleanmasterpro.view.activity.GuildPermissionActivity;
import com.zenbelio.cleanmasterpro.view.activity.MainActivity;
import com.zenbelio.cleanmasterpro.view.activity.NotificationCleanActivity;
import com.zenbelio.cleanmasterpro.view.activity.NotificationCleanGuildActivity;
import com.zenbelio.cleanmasterpro.view.activity.NotificationCleanSettingActivity;

import java.time.Duration;
import java.util.List;

import ads.NotificationPrefs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** The notification cleaner: home card and guide, settings screen, listener and clean screen. */
@RunWith(RobolectricTestRunner.class)
public class NotificationCleanerTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Runs the app's androidx startup initializers as a real launch would, before any screen
        // is built.
        Robolectric.setupContentProvider(InitializationProvider.class, "com.zenbelio.cleanmasterpro.androidx-startup");
        // AsyncTask work runs on the calling thread, so background loading ends inside execute and
        // idle only has to flush posted UI work.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Cache size 0: only their presence in app lists matters here.
        HostApps.installLaunchable("com.whatsapp", "WhatsApp", 0);
        HostApps.installLaunchable("com.example.game", "Game", 0);
    }

    @After
    public void tearDown() {
        NotificationListener.instance = null;
        NotificationListener.observer = null;
    }

    @Test
    public void homeCardOpensGuideOnceThenSettingsThenCleanScreen() {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(1000);
        main.findViewById(R.id.spam_card).performClick();
        Intent intent = started(main, NotificationCleanGuildActivity.class);
        NotificationCleanGuildActivity guide = Robolectric.buildActivity(NotificationCleanGuildActivity.class, intent).setup().get();
        // Three seconds let the guide's steps reach the third item, after which the guide is
        // expected to open settings and finish itself.
        idle(3000);
        assertEquals(1f, guide.mIvItem3.getAlpha(), 0f);
        started(guide, NotificationCleanSettingActivity.class);
        assertTrue(guide.isFinishing());

        // Access alone still leads to settings; only after an app is chosen and one of its
        // notifications has reached the listener does the card open the clean screen.
        HostNotifications.grantAccess();
        main.findViewById(R.id.spam_card).performClick();
        started(main, NotificationCleanSettingActivity.class);
        choose("com.whatsapp");
        HostNotifications.connect().onNotificationPosted(HostNotifications.notification("com.whatsapp", 1, "Hello", null));
        main.findViewById(R.id.spam_card).performClick();
        started(main, NotificationCleanActivity.class);
    }

    @Test
    public void tickedAppsAreSavedAndShownNotificationsCleaned() {
        NotificationListener listener = HostNotifications.connect();
        // This active notification is the one saving later takes out of the shade and keeps in the
        // listener's cache.
        shadowOf(listener).addActiveNotification(HostNotifications.notification("com.whatsapp", 1, "Hi", null));
        NotificationCleanSettingActivity screen = Robolectric.buildActivity(NotificationCleanSettingActivity.class).setup().get();
        idle(100);
        // The package with an active notification is expected in the first list, the game in the
        // other.
        assertEquals(View.VISIBLE, screen.llNetworkApp.getVisibility());
        assertEquals("com.whatsapp", screen.networkApps.get(0).appInfo.packageName);
        assertEquals("com.example.game", screen.thirdPartyApps.get(0).appInfo.packageName);
        View rowSwitch = ((RecyclerView) screen.findViewById(R.id.rv_network_app))
                .findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.sw_select);

        rowSwitch.performClick(); // cleaning is off: the row keeps its state
        assertFalse(screen.networkApps.get(0).selected);
        screen.swCleanNotification.performClick(); // no access yet: the system list opens with a hint
        started(screen, GuildPermissionActivity.class); // the latest first
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, shadowOf(screen).getNextStartedActivity().getAction());
        // Now that the switch has been used, the row toggles and, as the only row, turns the
        // section's all switch on.
        rowSwitch.performClick();
        assertTrue(screen.networkApps.get(0).selected);
        assertTrue(screen.swNetworkAll.isChecked());
        screen.findViewById(R.id.tv_save).performClick();
        idle(100);

        // Saving finishes the screen, stores the chosen package, moves its active notification
        // into the cache and posts a count of "1".
        assertTrue(screen.isFinishing());
        assertEquals(List.of("com.whatsapp"), NotificationPrefs.getCleanNotificationApps());
        assertEquals(0, listener.getActiveNotifications().length);
        assertEquals(1, listener.cachedNotifications.size());
        assertEquals("1", cleanedCount());

        // A fresh screen rebuilt from the saved preferences shows the same choices.
        NotificationCleanSettingActivity again = Robolectric.buildActivity(NotificationCleanSettingActivity.class).setup().get();
        idle(100);
        assertTrue(again.swCleanNotification.isChecked());
        assertTrue(again.networkApps.get(0).selected);
        assertFalse(again.thirdPartyApps.get(0).selected);
    }

    @Test
    public void chosenAppsNotificationIsRemovedAndListedOthersStay() {
        // Chosen through preferences rather than the screen, so the listener acts on saved
        // settings alone.
        choose("com.whatsapp");
        NotificationListener listener = HostNotifications.connect();
        StatusBarNotification chosen = HostNotifications.notification("com.whatsapp", 1, "Hello", null);
        StatusBarNotification other = HostNotifications.notification("com.example.game", 2, "Play", null);
        // Each notification is both made active and announced, as the system does; only the chosen
        // package's one is expected to go.
        for (StatusBarNotification sbn : new StatusBarNotification[] {chosen, other}) {
            shadowOf(listener).addActiveNotification(sbn);
            listener.onNotificationPosted(sbn);
        }
        assertArrayEquals(new StatusBarNotification[] {other}, listener.getActiveNotifications());
        assertEquals("1", cleanedCount());

        NotificationCleanActivity screen = Robolectric.buildActivity(NotificationCleanActivity.class).setup().get();
        idle(100);
        RecyclerView list = screen.findViewById(R.id.rv_notification);
        assertEquals(1, list.getAdapter().getItemCount());
        // Posted while the screen is open: expected at position 0 with the count rising to "2".
        listener.onNotificationPosted(HostNotifications.notification("com.whatsapp", 3, "Again", null));
        idle(100);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Again", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("2", cleanedCount());
        list.findViewHolderForAdapterPosition(0).itemView.performClick(); // opened: leaves the list
        assertEquals(1, list.getAdapter().getItemCount());
        // "Again" was opened and dropped, so "Hello" is left first in the cache.
        assertEquals("Hello", listener.cachedNotifications.get(0).notification.getNotification().extras.getString(Notification.EXTRA_TITLE));

        // A hidden copy takes a styled title as its text.
        StatusBarNotification styled = HostNotifications.notification("com.whatsapp", 4, null, "Text");
        styled.getNotification().extras.putCharSequence(Notification.EXTRA_TITLE, new SpannableString("Styled"));
        // The hidden copy is expected under id 10001; its RemoteViews are rendered to read the
        // shown title.
        NotificationHelper.INSTANCE.showHiddenNotification(app, styled);
        Notification copy = shadowOf((NotificationManager) app.getSystemService(Application.NOTIFICATION_SERVICE)).getNotification(10001);
        View view = copy.contentView.apply(app, new FrameLayout(app));
        assertEquals("Styled", ((TextView) view.findViewById(R.id.title_tv)).getText().toString());
    }

    /**
     * Advances the paused main looper's clock, running the posts due within that time.
     */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Consumes the recorded start, so the next call checks the one after it.
     */
    private static Intent started(Activity from, Class<?> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * Both keys the cleaner reads: the on flag and a JSON object with one package in "apps"; apply
     * updates the in-memory values at once, so later reads see them.
     */
    private static void choose(String packageName) {
        NotificationPrefs.prefs.edit().putBoolean("turn on clean notification", true)
                .putString("list app clean notification", "{\"apps\":[\"" + packageName + "\"]}").apply();
    }

    /**
     * Renders the summary notification with id 10002 into a throwaway FrameLayout to read its
     * tv_content text.
     */
    private String cleanedCount() {
        Notification cleaned = shadowOf((NotificationManager) app.getSystemService(Application.NOTIFICATION_SERVICE)).getNotification(10002);
        View view = cleaned.contentView.apply(app, new FrameLayout(app));
        return ((TextView) view.findViewById(R.id.tv_content)).getText().toString();
    }
}
