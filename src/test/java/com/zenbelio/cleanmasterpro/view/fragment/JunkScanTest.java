/*
 * Tests ScanResultJunkFragment, hosted in a bare FragmentActivity through a NavHostFragment whose
 * graph starts at the junk screen. scannedJunkScreen can grant storage permission, makes
 * AsyncTasks run inline and idles five seconds so the scans finish before the checks. Tests create
 * sized files under external storage, and apps whose size HostApps records for the uid stats
 * shadow. They then check the groups found, the sizes shown, how ticks move the group flag and
 * totalJunkSize, and what clean-up deletes. SDK_INT is a static field that one test changes, so
 * restoreSdk puts back the value captured when the test instance was built.
 */
package com.zenbelio.cleanmasterpro.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.navigation.NavGraph;
import androidx.navigation.fragment.NavHostFragment;

import com.zenbelio.cleanmasterpro.HostApps;
import com.zenbelio.cleanmasterpro.R;
import com.zenbelio.cleanmasterpro.entity.GroupItem;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ads.DeviceUtils;
import ads.NotificationPrefs;
import app.cleaner.ui.JunkExpandableListAdapter;
import app.scan.ui.JunkScanCallback;
import junk.GroupChild;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.util.ReflectionHelpers;

/** The junk screen: its four scans, the list's ticks and the clean-up. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HostApps.UidStatsShadow.class)
public class JunkScanTest {
    /**
     * One mebibyte, 1,048,576 bytes.
     */
    private static final long MB = 1024 * 1024;
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Read when the instance is built, before any test changes the static field.
     */
    private final int sdk = Build.VERSION.SDK_INT;
    private NavController nav;

    @After
    public void restoreSdk() {
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
    }

    @Test
    public void scanListsApksCachesDownloadsAndLargeFiles() throws Exception {
        // The large-file scan runs only up to Android 10; app caches come from storage stats from Android 8.0 on.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.O);
        File root = Environment.getExternalStorageDirectory();
        // Only the root's old.apk is listed as obsolete; stuff/nested.apk and Movies/game.apk
        // appear in no group.
        file(new File(root, "old.apk"), 3000);
        file(new File(root, "stuff/nested.apk"), 3000);
        // film.mkv at 12 MB is listed as large, while clip.mp4 at one byte under 10 MB is left
        // out.
        file(new File(root, "Movies/film.mkv"), 12 * MB);
        file(new File(root, "Movies/game.apk"), 12 * MB);
        file(new File(root, "Movies/clip.mp4"), 10 * MB - 1);
        file(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "song.mp3"), 12 * MB);
        // Only com.example.game shows under Files: the 50 KB tiny app is left out, and so is the
        // cleaned app, which has a recent cache-clean time stored.
        HostApps.installLaunchable("com.example.game", "com.example.game", 5 * MB);
        HostApps.installLaunchable("com.example.tiny", "com.example.tiny", 50 * 1024);
        HostApps.installLaunchable("com.example.cleaned", "com.example.cleaned", 8 * MB);
        NotificationPrefs.prefs.edit().putLong("package clean cache_com.example.cleaned", System.currentTimeMillis()).apply();

        ScanResultJunkFragment fragment = scannedJunkScreen(true);

        assertEquals(View.VISIBLE, fragment.scanningDoneText.getVisibility());
        // Group order is APKs, caches, downloads, then large files; caches are named by package
        // because describe uses package names for type-1 children.
        assertEquals(Arrays.asList("Obsolete apk [old.apk]", "Files [com.example.game]",
                "Downloaded Files [song.mp3]", "Large Files [film.mkv]"), describe(fragment.groupItems));
        View header = fragment.adapter.getGroupView(1, false, null, fragment.expandableList);
        // The Files header shows the game's 5 MB cache size.
        assertEquals(DeviceUtils.formatBytes(5 * MB), ((TextView) header.findViewById(R.id.tvHeaderSize)).getText().toString());
        // The header click toggles expansion; a second of idling lets the posted change land
        // before the check.
        header.performClick();
        idle(Duration.ofSeconds(1));
        assertTrue(fragment.expandableList.isGroupExpanded(1));
        header.performClick();
        idle(Duration.ofSeconds(1));
        assertFalse(fragment.expandableList.isGroupExpanded(1));
        // Group 3 is Large Files, and its only row is film.mkv at 12 MB.
        View row = fragment.adapter.getChildView(3, 0, true, null, fragment.expandableList);
        assertEquals(DeviceUtils.formatBytes(12 * MB), ((TextView) row.findViewById(R.id.tvSize)).getText().toString());
        // Only the APKs and caches start ticked.
        assertEquals(3000 + 5 * MB, fragment.totalJunkSize);
    }

    @Test
    public void cleanUpRemovesTickedItemsOnlyAndRunsToResultScreen() throws Exception {
        File root = Environment.getExternalStorageDirectory();
        File apk = file(new File(root, "old.apk"), 3000);
        File song = file(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "song.mp3"), 2000);
        HostApps.installLaunchable("com.example.game", "com.example.game", 5 * MB);
        ScanResultJunkFragment fragment = scannedJunkScreen(true);

        // The host keeps the window hidden; the window manager shows it on a device (the job
        // screen's check animation waits for it).
        fragment.requireActivity().getWindow().getDecorView().getViewRootImpl().dispatchAppVisibility(true);
        // Untick the APK, tick the whole downloads group.
        childBox(fragment, 0, 0).performClick();
        // Group 2 is Downloaded Files, which starts unticked; ticking its header ticks song.mp3.
        groupBox(fragment, 2).performClick();
        fragment.cleanUpButton.performClick();
        assertEquals(View.VISIBLE, fragment.cleanJunkFileView.getVisibility());
        assertEquals(R.id.jobFragment, nav.getCurrentDestination().getId());
        idle(Duration.ofSeconds(2));

        assertTrue(apk.exists());
        assertFalse(song.exists());
        // The game's cache clean is recorded as a time under its package key, the same key that
        // kept the cleaned app off the list.
        assertTrue(NotificationPrefs.prefs.getLong("package clean cache_com.example.game", 0) > 0);
        // Waits up to 150 steps of 100 ms, fifteen seconds in all, for the job screen to move on.
        for (int i = 0; i < 150 && nav.getCurrentDestination().getId() != R.id.resultFragment; i++) {
            idle(Duration.ofMillis(100));
        }
        assertEquals(R.id.resultFragment, nav.getCurrentDestination().getId());
    }

    @Test
    public void withoutStorageAccessTheScreenGoesStraightToTheJob() {
        scannedJunkScreen(false);
        // Without write permission, the junk screen moves straight to jobFragment without listing
        // anything.
        assertEquals(R.id.jobFragment, nav.getCurrentDestination().getId());
    }

    @Test
    public void ticksKeepGroupFlagAndTotalInStep() {
        // The fragment is never attached; only its list, total and adapter are used, with
        // JunkScanCallback routing ticks back to it.
        ScanResultJunkFragment fragment = new ScanResultJunkFragment();
        GroupItem group = new GroupItem();
        group.name = "Obsolete apk";
        group.size = 300;
        group.selected = true;
        group.items = new ArrayList<>(Arrays.asList(child("a.apk", 100), child("b.apk", 200)));
        fragment.groupItems.add(group);
        fragment.adapter = new JunkExpandableListAdapter(Robolectric.buildActivity(FragmentActivity.class).setup().get(),
                fragment.groupItems, new JunkScanCallback(fragment));
        FrameLayout parent = new FrameLayout(app);

        CheckBox second = (CheckBox) fragment.adapter.getBaseChildView(0, 1, null, parent).findViewById(R.id.ckItem);
        // Unticking b.apk drops the total from 300 to 100 and clears the group's flag; ticking it
        // again restores both.
        second.performClick();
        assertFalse(group.items.get(1).checked);
        assertFalse(group.selected);
        assertEquals(100, fragment.totalJunkSize);
        second.performClick();
        assertTrue(group.selected);
        assertEquals(300, fragment.totalJunkSize);

        View headerView = fragment.adapter.getGroupView(0, false, null, parent);
        CheckBox header = (CheckBox) headerView.findViewById(R.id.ckHeader);
        // Unticking the header unticks every child and takes the group's whole size off, leaving
        // 0.
        header.performClick();
        assertFalse(group.items.get(0).checked || group.items.get(1).checked);
        assertEquals(0, fragment.totalJunkSize);

        // The list reuses that header for another group: its box ticks that group.
        GroupItem other = new GroupItem();
        other.name = "Files";
        other.size = 50;
        other.items = new ArrayList<>(Arrays.asList(child("cache", 50)));
        fragment.groupItems.add(other);
        // The same header view is rebound to group 1, and its existing checkbox now ticks that
        // group: the total becomes 50 and group 0 is untouched.
        fragment.adapter.getGroupView(1, false, headerView, parent);
        header.performClick();
        assertTrue(other.selected);
        assertFalse(group.selected || group.items.get(0).checked);
        assertEquals(50, fragment.totalJunkSize);
    }

    private ScanResultJunkFragment scannedJunkScreen(boolean storageGranted) {
        if (storageGranted) {
            shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        // AsyncTasks run on the calling thread, so the scans finish within the idle below.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        NavHostFragment host = new NavHostFragment();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow();
        nav = host.getNavController();
        NavGraph graph = nav.getNavInflater().inflate(R.navigation.nav_graph);
        // The graph's start is moved to the junk screen so it is the first fragment shown.
        graph.setStartDestination(R.id.scanResultJunkFragment);
        nav.setGraph(graph, null);
        host.getChildFragmentManager().executePendingTransactions();
        androidx.fragment.app.Fragment fragment = host.getChildFragmentManager().getFragments().get(0);
        // Five virtual seconds let the scans and their posted updates complete.
        idle(Duration.ofSeconds(5));
        // Null if the start fragment is not the junk screen.
        return fragment instanceof ScanResultJunkFragment ? (ScanResultJunkFragment) fragment : null;
    }

    private static File file(File file, long length) throws IOException {
        file.getParentFile().mkdirs();
        try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
            // setLength sizes the file without writing content, so large files cost no time to
            // create.
            out.setLength(length);
        }
        return file;
    }

    private static GroupChild child(String name, long size) {
        return new GroupChild(name, name, null, size, 0, null, true);
    }

    private static List<String> describe(List<GroupItem> groups) {
        List<String> out = new ArrayList<>();
        for (GroupItem group : groups) {
            List<String> names = new ArrayList<>();
            for (GroupChild child : group.items) {
                // Type-1 children are app caches and are shown by package name; the rest by file
                // name.
                names.add(child.type == 1 ? child.packageName : child.name);
            }
            out.add(group.name + " " + names);
        }
        return out;
    }

    private static CheckBox childBox(ScanResultJunkFragment fragment, int group, int child) {
        return fragment.adapter.getChildView(group, child, false, null, fragment.expandableList).findViewById(R.id.ckItem);
    }

    private static CheckBox groupBox(ScanResultJunkFragment fragment, int group) {
        return fragment.adapter.getGroupView(group, false, null, fragment.expandableList).findViewById(R.id.ckHeader);
    }

    private static void idle(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }
}
