/*
 * Runs the app inside Robolectric as a scripted session that prints what appears, with no
 * assertions. start first shapes the host from system properties, then launches the launcher
 * activity and runs up to 240 steps, each idling the main looper for 500 ms. In each step it
 * follows one started activity or service or pops a finished activity, prints new notifications,
 * the latest toast and any changed screen, and taps the next queued view once the screen has held
 * for a step with no background task pending.
 */
package com.zenbelio.cleanmasterpro;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.service.notification.StatusBarNotification;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.startup.InitializationProvider;

import com.zenbelio.cleanmasterpro.service.NotificationListener;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Collections;
import java.util.Deque;
import java.util.IdentityHashMap;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the app as a user would, on a phone-sized screen: the host creates App and launches the launcher activity, the
 * main looper runs, each activity and service started is followed, and every screen is printed (activity,
 * fragment shown, visible texts), and so is each notification posted. Not a test: run it with the README's start command.
 * -Dto_function=boost_function starts it as a notification would; -Dclicks=id1,Text2 taps the
 * views with those id names, or else showing those texts, in turn, as soon as each is shown. -Dreferrer=utm_source=a&utm_medium=b
 * installs the store's referrer service on the host, answering that install referrer;
 * -Dapps=Chat:5000000,Maps installs launchable apps with those names (and bytes of cache) on the host;
 * -Dgrant=READ_EXTERNAL_STORAGE,WRITE_EXTERNAL_STORAGE grants those permissions;
 * -Dfiles=Download/song.mp3:2000000,old.apk:5000 makes files of those sizes in external storage
 * (Download/ is the public Downloads folder); -Dnotification_access=on grants notification access
 * and connects the app's listener; -Dnotify=Chat:Are you coming? has host app Chat post that
 * notification; -Dmemory=4096:1024 gives the host that total and available memory (MB).
 * Started activities are kept as a stack: when the top one finishes, the one below resumes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HostApps.UidStatsShadow.class, qualifiers = "w411dp-h891dp")
public class AppStart {
    @Test
    public void start() throws IOException {
        // Creates the startup library's InitializationProvider under this package's authority, so
        // its initializers have run before the first activity starts.
        Robolectric.setupContentProvider(InitializationProvider.class, "com.zenbelio.cleanmasterpro.androidx-startup");
        // Frames come as the clock goes, as on a device, so each screen shows for as long as it lasts.
        ShadowChoreographer.setPaused(true);
        // Background tasks run in turn on one thread and are counted from the moment they are handed over.
        AtomicInteger tasks = new AtomicInteger();
        // One thread runs background tasks strictly in turn, in the order they are handed over.
        // The counter rises before a task is queued, so a task still waiting its turn already
        // holds taps back. It falls in finally, so a task that throws still stops counting.
        ExecutorService background = Executors.newSingleThreadExecutor();
        ShadowPausedAsyncTask.overrideExecutor(task -> {
            tasks.incrementAndGet();
            background.execute(() -> {
                try {
                    task.run();
                } finally {
                    tasks.decrementAndGet();
                }
            });
        });
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        String function = System.getProperty("to_function", "");
        if (!function.isEmpty()) {
            intent.putExtra("to_function", function).putExtra("notification_click", "click");
        }
        Deque<String> clicks = new ArrayDeque<>();
        // An unset property splits into one empty string, which the blank check drops, so nothing
        // is queued. "a, b" queues a, then b.
        for (String id : System.getProperty("clicks", "").split(",")) {
            if (!id.isBlank()) clicks.add(id.trim());
        }
        for (String app : System.getProperty("apps", "").split(",")) {
            // An entry without a size gets 0 bytes of cache: "Maps" installs with 0 and
            // "Chat:5000000" with 5000000. Splitting before the blank check does no harm, since an
            // empty entry still splits into one element.
            String[] nameAndCache = app.trim().split(":");
            if (!app.isBlank()) HostApps.installLaunchable(packageOf(nameAndCache[0]), nameAndCache[0],
                    nameAndCache.length > 1 ? Long.parseLong(nameAndCache[1]) : 0);
        }
        for (String permission : System.getProperty("grant", "").split(",")) {
            // The android.permission. prefix is added here, so entries name the bare permission.
            if (!permission.isBlank()) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission." + permission.trim());
        }
        for (String file : System.getProperty("files", "").split(",")) {
            if (file.isBlank()) continue;
            String[] nameAndSize = file.trim().split(":");
            // "Download/" is 9 characters, so substring(9) keeps the rest: "Download/song.mp3"
            // becomes song.mp3 in the public Downloads folder. Any other path is taken from the
            // external storage root. Each entry needs a size after a colon, and setLength gives
            // the file that size without writing content.
            File made = nameAndSize[0].startsWith("Download/")
                    ? new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), nameAndSize[0].substring(9))
                    : new File(Environment.getExternalStorageDirectory(), nameAndSize[0]);
            made.getParentFile().mkdirs();
            try (RandomAccessFile out = new RandomAccessFile(made, "rw")) {
                out.setLength(Long.parseLong(nameAndSize[1]));
            }
        }
        String referrer = System.getProperty("referrer", "");
        if (!referrer.isEmpty()) StoreReferrer.install(referrer);
        // Anything other than exactly two parts is ignored, including an unset property. Shifting
        // by 20 turns MB into bytes: 4096:1024 gives 4294967296 total and 1073741824 available.
        String[] memory = System.getProperty("memory", "").split(":");
        if (memory.length == 2) {
            ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
            info.totalMem = Long.parseLong(memory[0]) << 20;
            info.availMem = Long.parseLong(memory[1]) << 20;
            shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(info);
        }
        // Stays null without notification access, and then every notify entry below is skipped.
        NotificationListener listener = null;
        if ("on".equals(System.getProperty("notification_access"))) {
            HostNotifications.grantAccess();
            listener = HostNotifications.connect();
        }
        int postedId = 1;
        for (String notify : System.getProperty("notify", "").split(",")) {
            // The limit of 2 keeps colons inside the text, so "Chat:Re: hi" posts "Re: hi" from
            // Chat. Ids count up from 1, one per posted notification.
            String[] appAndText = notify.trim().split(":", 2);
            if (notify.isBlank() || listener == null) continue;
            StatusBarNotification posted = HostNotifications.notification(packageOf(appAndText[0]), postedId++, appAndText[0], appAndText[1]);
            // The notification is added to the active list before the callback, so a listener that
            // lists active notifications while handling it already finds this one.
            shadowOf(listener).addActiveNotification(posted);
            listener.onNotificationPosted(posted);
        }
        Deque<ActivityController<? extends Activity>> activities = new ArrayDeque<>();
        activities.push(launch(intent));
        String last = "";
        Toast lastToast = null;
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Compared by identity, so each Notification object prints once, while a repost with a new
        // object prints again.
        Set<Notification> shown = Collections.newSetFromMap(new IdentityHashMap<>());
        for (int step = 0; step < 240; step++) {
            // A task's result is handed to the main looper before it counts as done, and is run in this step.
            boolean tasksDone = tasks.get() == 0;
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Activity activity = activities.peek().get();
            // Takes one started intent per step, so several started at once are followed over the
            // next steps.
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                System.out.println("-> starts " + next.getComponent().getShortClassName());
                // Only activities of this package are built; others are only printed. The current
                // activity is destroyed if it is finishing, and otherwise paused and stopped
                // beneath the new one, which is first described on the next step.
                if (next.getComponent().getPackageName().equals(activity.getPackageName())) {
                    if (activity.isFinishing()) activities.pop().pause().stop().destroy();
                    else activities.peek().pause().stop();
                    activities.push(launch(next));
                }
                continue;
            } else if (next != null) {
                System.out.println("-> starts " + next.getAction() + " " + next.getData());
            }
            // A finish with no new start pops the activity. The run ends when the stack is empty;
            // otherwise the activity below is restarted and resumed.
            if (activity.isFinishing()) {
                activities.pop().pause().stop().destroy();
                if (activities.isEmpty()) return;
                System.out.println("-> back to " + activities.peek().get().getClass().getSimpleName());
                HostWindow.show(activities.peek().restart().resume().get());
                continue;
            }
            Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            // Handles one service start per step, and only for this package's services; any other
            // started service is passed over.
            if (service != null && service.getComponent() != null
                    && service.getComponent().getPackageName().equals(activity.getPackageName())) {
                System.out.println("-> starts service " + service.getComponent().getShortClassName());
                startService(service);
            }
            for (Notification posted : shadowOf(notifications).getAllNotifications()) {
                if (shown.add(posted)) {
                    StringBuilder texts = new StringBuilder();
                    if (posted.contentView != null) {
                        // The RemoteViews are inflated into a frame that is briefly attached to
                        // the activity with 0 by 0 layout params. This is needed because texts
                        // skips views that are not shown, and a detached view never is. A
                        // notification without a content view prints with no text.
                        FrameLayout window = new FrameLayout(activity);
                        window.addView(posted.contentView.apply(activity.getApplicationContext(), window));
                        activity.addContentView(window, new ViewGroup.LayoutParams(0, 0));
                        texts(window, texts);
                        ((ViewGroup) window.getParent()).removeView(window);
                    }
                    // texts starts each entry with a newline and three spaces, and dropping a
                    // newline and two spaces leaves one space. So "Chat" and "Are you coming?"
                    // print as "-> notification: Chat Are you coming?".
                    System.out.println("-> notification:" + texts.toString().replace("\n  ", ""));
                }
            }
            Toast toast = ShadowToast.getLatestToast();
            // Only the latest toast is seen, compared by identity, so a toast replaced within one
            // step never prints.
            if (toast != null && toast != lastToast) {
                System.out.println("-> toast: " + ShadowToast.getTextOfLatestToast());
                lastToast = toast;
            }
            // The description is the change detector: a step whose text equals the last one counts
            // as settled.
            String screen = describe(activity);
            if (!screen.equals(last)) {
                // A tap waits until the screen has settled for one step and no background task runs.
                System.out.println(screen);
                last = screen;
            } else if (!clicks.isEmpty() && tasksDone) {
                // A click entry is first tried as an id name. getIdentifier gives 0 when there is
                // none, and then the first shown view with exactly that text is used.
                int id = activity.getResources().getIdentifier(clicks.peek(), "id", activity.getPackageName());
                View view = id == 0 ? withText(activity.getWindow().getDecorView(), clicks.peek()) : activity.findViewById(id);
                // Climbs to the nearest clickable ancestor, since a label often sits inside a
                // clickable row that owns the click.
                while (view != null && !view.isClickable() && view.getParent() instanceof View) {
                    view = (View) view.getParent();
                }
                // The entry leaves the queue only when a shown view is found; otherwise it is
                // tried again at the next settled step.
                if (view != null && view.isShown()) {
                    System.out.println("-> taps " + clicks.poll());
                    view.performClick();
                }
            }
        }
    }

    /**
     * Lower-cases the name and keeps only letters and digits: "My App!" gives org.example.myapp.
     * An apps entry and a notify entry with the same name therefore share a package.
     */
    private static String packageOf(String appName) {
        return "org.example." + appName.trim().toLowerCase().replaceAll("[^a-z0-9]", "");
    }

    private static void startService(Intent intent) {
        try {
            Class<? extends Service> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Service.class);
            Robolectric.buildService(type, intent).create().startCommand(0, 1);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static ActivityController<? extends Activity> launch(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            HostWindow.show(controller.get());
            return controller;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Searches depth first in child order and returns the first match; a hidden view's whole
     * subtree is skipped. contentEquals compares characters, so styled text matches too.
     */
    private static View withText(View view, String text) {
        if (!view.isShown()) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = withText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static String describe(Activity activity) {
        // The heading reads like "== MainActivity / HomeFragment", with one name per fragment in
        // the activity's manager.
        StringBuilder out = new StringBuilder("== " + activity.getClass().getSimpleName());
        if (activity instanceof FragmentActivity) {
            for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                // A fragment whose child manager has a primary navigation fragment is named by
                // that child, and otherwise by itself.
                Fragment shown = fragment.getChildFragmentManager().getPrimaryNavigationFragment();
                out.append(" / ").append((shown != null ? shown : fragment).getClass().getSimpleName());
            }
        }
        texts(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void texts(View view, StringBuilder out) {
        if (!view.isShown()) return;
        // && binds before ||, so compound buttons are always listed, even with empty text, while
        // other text views are listed only when they show text. The CompoundButton test comes
        // first because compound buttons are also Buttons and TextViews.
        if (view instanceof CompoundButton || view instanceof TextView && ((TextView) view).getText().length() > 0) {
            String kind = view instanceof CompoundButton ? (((CompoundButton) view).isChecked() ? "[on] " : "[off] ")
                    : view instanceof Button ? "[button] " : "";
            out.append("\n   ").append(kind).append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) texts(group.getChildAt(i), out);
        }
    }
}
