package com.zenbelio.cleanmasterpro.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.usage.StorageStats;
import android.app.usage.StorageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.os.UserHandle;
import android.os.storage.StorageManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.navigation.NavGraph;
import androidx.navigation.fragment.NavHostFragment;

import com.zenbelio.cleanmasterpro.R;
import com.zenbelio.cleanmasterpro.entity.GroupItem;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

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
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowStorageStatsManager;
import org.robolectric.util.ReflectionHelpers;

/** The junk screen: its four scans, the list's ticks and the clean-up. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = JunkScanTest.UidStatsShadow.class)
public class JunkScanTest {
    private static final long MB = 1024 * 1024;
    private final Application app = RuntimeEnvironment.getApplication();
    private final int sdk = Build.VERSION.SDK_INT;
    private NavController nav;

    /** The host's StorageStatsManager answers per package; the scan asks per uid. */
    @Implements(StorageStatsManager.class)
    public static class UidStatsShadow extends ShadowStorageStatsManager {
        @Implementation
        protected StorageStats queryStatsForUid(UUID uuid, int uid) throws IOException {
            String pkg = RuntimeEnvironment.getApplication().getPackageManager().getNameForUid(uid);
            try {
                return queryStatsForPackage(uuid, pkg, UserHandle.getUserHandleForUid(uid));
            } catch (PackageManager.NameNotFoundException e) {
                return new StorageStats(); // an app without stats given here: no cache
            }
        }
    }

    @After
    public void restoreSdk() {
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
    }

    @Test
    public void scanListsApksCachesDownloadsAndLargeFiles() throws Exception {
        // The large-file scan runs only up to Android 10.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.Q);
        File root = Environment.getExternalStorageDirectory();
        file(new File(root, "old.apk"), 3000);
        file(new File(root, "stuff/nested.apk"), 3000);
        file(new File(root, "Movies/film.mkv"), 12 * MB);
        file(new File(root, "Movies/game.apk"), 12 * MB);
        file(new File(root, "Movies/clip.mp4"), 10 * MB - 1);
        file(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "song.mp3"), 12 * MB);
        installApp("com.example.game", 10101, 5 * MB);
        installApp("com.example.tiny", 10102, 50 * 1024);
        installApp("com.example.cleaned", 10103, 8 * MB);
        NotificationPrefs.prefs.edit().putLong("package clean cache_com.example.cleaned", System.currentTimeMillis()).apply();

        ScanResultJunkFragment fragment = scannedJunkScreen(true);

        assertEquals(View.VISIBLE, fragment.scanningDoneText.getVisibility());
        assertEquals(Arrays.asList("Obsolete apk [old.apk]", "Files [com.example.game]",
                "Downloaded Files [song.mp3]", "Large Files [film.mkv]"), describe(fragment.groupItems));
        View header = fragment.adapter.getGroupView(1, false, null, fragment.expandableList);
        assertEquals(DeviceUtils.formatBytes(5 * MB), ((TextView) header.findViewById(R.id.tvHeaderSize)).getText().toString());
        header.performClick();
        idle(Duration.ofSeconds(1));
        assertTrue(fragment.expandableList.isGroupExpanded(1));
        header.performClick();
        idle(Duration.ofSeconds(1));
        assertFalse(fragment.expandableList.isGroupExpanded(1));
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
        installApp("com.example.game", 10101, 5 * MB);
        ScanResultJunkFragment fragment = scannedJunkScreen(true);

        // The host keeps the window hidden; the window manager shows it on a device (the job
        // screen's check animation waits for it).
        fragment.requireActivity().getWindow().getDecorView().getViewRootImpl().dispatchAppVisibility(true);
        // Untick the APK, tick the whole downloads group.
        childBox(fragment, 0, 0).performClick();
        groupBox(fragment, 2).performClick();
        fragment.cleanUpButton.performClick();
        assertEquals(View.VISIBLE, fragment.cleanJunkFileView.getVisibility());
        assertEquals(R.id.jobFragment, nav.getCurrentDestination().getId());
        idle(Duration.ofSeconds(2));

        assertTrue(apk.exists());
        assertFalse(song.exists());
        assertTrue(NotificationPrefs.prefs.getLong("package clean cache_com.example.game", 0) > 0);
        for (int i = 0; i < 150 && nav.getCurrentDestination().getId() != R.id.resultFragment; i++) {
            idle(Duration.ofMillis(100));
        }
        assertEquals(R.id.resultFragment, nav.getCurrentDestination().getId());
    }

    @Test
    public void withoutStorageAccessTheScreenGoesStraightToTheJob() {
        scannedJunkScreen(false);
        assertEquals(R.id.jobFragment, nav.getCurrentDestination().getId());
    }

    @Test
    public void ticksKeepGroupFlagAndTotalInStep() {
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
        second.performClick();
        assertFalse(group.items.get(1).checked);
        assertFalse(group.selected);
        assertEquals(100, fragment.totalJunkSize);
        second.performClick();
        assertTrue(group.selected);
        assertEquals(300, fragment.totalJunkSize);

        CheckBox header = (CheckBox) fragment.adapter.getGroupView(0, false, null, parent).findViewById(R.id.ckHeader);
        header.performClick();
        assertFalse(group.items.get(0).checked || group.items.get(1).checked);
        assertEquals(0, fragment.totalJunkSize);
    }

    private ScanResultJunkFragment scannedJunkScreen(boolean storageGranted) {
        if (storageGranted) {
            shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        NavHostFragment host = new NavHostFragment();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow();
        nav = host.getNavController();
        NavGraph graph = nav.getNavInflater().inflate(R.navigation.nav_graph);
        graph.setStartDestination(R.id.scanResultJunkFragment);
        nav.setGraph(graph, null);
        host.getChildFragmentManager().executePendingTransactions();
        androidx.fragment.app.Fragment fragment = host.getChildFragmentManager().getFragments().get(0);
        idle(Duration.ofSeconds(5));
        return fragment instanceof ScanResultJunkFragment ? (ScanResultJunkFragment) fragment : null;
    }

    private void installApp(String pkg, int uid, long cacheBytes) {
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.uid = uid;
        info.applicationInfo.storageUuid = StorageManager.UUID_DEFAULT;
        info.applicationInfo.nonLocalizedLabel = pkg;
        pm.installPackage(info);
        pm.setNameForUid(uid, pkg);
        ResolveInfo launcher = new ResolveInfo();
        launcher.activityInfo = new ActivityInfo();
        launcher.activityInfo.packageName = pkg;
        launcher.activityInfo.name = pkg + ".Main";
        launcher.activityInfo.applicationInfo = info.applicationInfo;
        pm.addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), launcher);
        StorageStats stats = new StorageStats();
        stats.cacheBytes = cacheBytes;
        StorageStatsManager manager = (StorageStatsManager) app.getSystemService(Context.STORAGE_STATS_SERVICE);
        ((ShadowStorageStatsManager) Shadow.extract(manager))
                .addStorageStats(StorageManager.UUID_DEFAULT, pkg, UserHandle.getUserHandleForUid(uid), stats);
    }

    private static File file(File file, long length) throws IOException {
        file.getParentFile().mkdirs();
        try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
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
