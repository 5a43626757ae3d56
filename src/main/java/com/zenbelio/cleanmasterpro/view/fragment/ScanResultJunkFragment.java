/*
 * Scans device storage for junk and shows the results as groups in an expandable list. The scan is
 * a fixed chain of background tasks: APK files in the external storage root, app caches, the
 * public Downloads folder, and, up to Android 10, large files. Each task's onPostExecute appends
 * its group to the shared groupItems list, stops its own spinner and starts the next task. The
 * last task in the chain calls showScanResult. The chain starts from onViewCreated only when
 * write-storage permission is granted and groupItems is empty. Each task shows the file path or
 * package it is on, and onDestroy cancels any task still running.
 */
package com.zenbelio.cleanmasterpro.view.fragment;

import android.Manifest;
import android.app.usage.StorageStats;
import android.app.usage.StorageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import junk.GroupChild;


import com.airbnb.lottie.LottieAnimationView;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.zenbelio.cleanmasterpro.R;
import com.zenbelio.cleanmasterpro.entity.GroupItem;
import com.zenbelio.cleanmasterpro.utils.AnimatedExpandableListView;
import com.zenbelio.cleanmasterpro.utils.CleanJunkFileView;
import com.zenbelio.cleanmasterpro.utils.RotateLoading;

import app.listeners.ClickListener;

import ads.NotificationPrefs;

import app.cleaner.ui.JunkExpandableListAdapter;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.concurrent.Semaphore;

import app.scan.ui.BackPressFragment;
import app.scan.ui.JunkScanCallback;
import app.scan.ui.PulseAnimator;
import app.scan.ui.ScanJunkToJobArgs;

import app.support.DownloadCallback;


import junk.ItemComparator;
import app.listeners.JunkBackClickListener;

public class ScanResultJunkFragment extends BackPressFragment {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Shared accumulator for the recursive large-file walk. Every recursion level appends to and
     * returns this same list instance, so the value returned by inner calls can be ignored.
     */
    public final ArrayList<File> largeFiles = new ArrayList<>();
    public NavController navController;
    public AnimatedExpandableListView expandableList;
    public TextView totalCacheText, typeText, noJunkText, packageNameText, scanningProgressText, scanningDoneText;
    public Button cleanUpButton;
    public ImageButton backButton;
    public View loadingView;
    public RotateLoading apksLoading, cacheLoading, downloadLoading, largeFilesLoading;
    public LottieAnimationView scanAnimation;
    public RelativeLayout generalLayout;
    public JunkExpandableListAdapter adapter;
    public CleanJunkFileView cleanJunkFileView;
    /**
     * Recomputed from scratch by calculateTotalSize as the sum of checked children. The large-file
     * walk also adds to it while scanning, but calculateTotalSize resets it to zero before
     * summing.
     */
    public long totalJunkSize;
    /**
     * Handles kept so onDestroy can cancel whichever task is running. apkTask is set in
     * onViewCreated; each of the others is set in the onPostExecute of the task before it.
     */
    public AsyncTask apkTask, cacheTask, downloadTask, largeFileTask;
    /**
     * The adapter is built on this same list instance, so groups appended by the tasks appear
     * after notifyDataSetChanged. Because it is a field, it outlives the view, which is why
     * onViewCreated skips scanning when it already holds groups.
     */
    public final ArrayList<GroupItem> groupItems = new ArrayList<>();

    public ScanResultJunkFragment() {
        // Required empty public constructor
    }

    @Override
    public final void onBackPressed() {
        // Pops only while this fragment is still the current destination. generalFragment itself
        // stays on the back stack because inclusive is false.
        if (navController.getCurrentDestination().getId() == R.id.scanResultJunkFragment) {
            navController.popBackStack(R.id.generalFragment, false);
        }
    }

    /**
     * Runs once, at the end of the task chain. It recomputes the total first, then shows the list
     * with a fade-in, or shows the no-junk text and a toast when no task added a group. Both
     * branches hide the progress text and loading overlay, fade the totals in and fade the package
     * name out.
     */
    public final void showScanResult() {
        calculateTotalSize();
        if (groupItems.size() != 0) {
            for (int i = 0; i < groupItems.size(); i++) {

            }
            YoYo.with(Techniques.FadeInUp)
                    .duration(1000)
                    .playOn(expandableList);
            noJunkText.setVisibility(View.GONE);
            scanningDoneText.setVisibility(View.VISIBLE);
            scanAnimation.pauseAnimation();
            cleanUpButton.setVisibility(View.VISIBLE);
            // The adapter reads groupItems directly, so this refresh is what makes the groups
            // appended by the tasks visible.
            adapter.notifyDataSetChanged();
        } else {
            expandableList.setVisibility(View.GONE);
            cleanUpButton.setVisibility(View.GONE);
            noJunkText.setVisibility(View.VISIBLE);
            Toast.makeText(requireActivity(), "No Junk", Toast.LENGTH_LONG).show();
        }

        scanningProgressText.setVisibility(View.GONE);
        loadingView.setVisibility(View.GONE);
        YoYo.with(Techniques.FadeIn)
                .duration(1000)
                .playOn(totalCacheText);
        YoYo.with(Techniques.FadeIn)
                .duration(1000)
                .playOn(typeText);
        YoYo.with(Techniques.FadeOut)
                .duration(1000)
                .playOn(packageNameText);
    }


    /**
     * Sums only children whose checked flag is set and ignores each group's own size and selected
     * flag. Example: group A has a checked 5 MB child and an unchecked 2 MB child, and group B has
     * a checked 3 MB child; the total is 8 MB. The reset to zero keeps repeated calls from
     * accumulating.
     */
    public final void calculateTotalSize() {
        totalJunkSize = 0;
        Iterator<GroupItem> iterator = groupItems.iterator();
        while (iterator.hasNext()) {
            GroupItem item = iterator.next();
            for (GroupChild childItem : item.items) {
                if (childItem.checked) {
                    totalJunkSize += childItem.size;
                }
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentActivity activity = requireActivity();
        // Removes the notification with no tag and id 8888, if one is showing, when this screen
        // opens.
        NotificationManagerCompat.from(activity).cancel(null, 8888);

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_scan_result_junk, container, false);
        Context context = requireContext();
        // Hashes the signing certificates; the results are not used
        try {
            for (Signature signature : context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES).signatures) {
                MessageDigest digest = MessageDigest.getInstance("SHA");
                digest.update(signature.toByteArray());
                new String(Base64.encode(digest.digest(), Base64.DEFAULT));
            }
        } catch (Exception e) {
        }
        // Any failure in the lookup or digest is swallowed, so the inflated view is returned
        // either way.
        return view;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Resolved first because both the permission branch and the back handling read the current
        // destination from it.
        navController = Navigation.findNavController(view);
        // getView() returns the view passed to this method, since onCreateView has already
        // returned it.
        expandableList = getView().findViewById(R.id.recyclerView);
        totalCacheText = getView().findViewById(R.id.tvTotalCache);
        typeText = getView().findViewById(R.id.tvType);
        noJunkText = getView().findViewById(R.id.tvNoJunk);
        packageNameText = getView().findViewById(R.id.tv_pkg_name);
        scanningProgressText = getView().findViewById(R.id.scanning_progress_txt);
        scanningDoneText = getView().findViewById(R.id.scanning_done);
        cleanUpButton = getView().findViewById(R.id.btnCleanUp);
        backButton = getView().findViewById(R.id.back_btn);
        loadingView = getView().findViewById(R.id.viewLoading);
        apksLoading = getView().findViewById(R.id.rotateloadingApks);
        cacheLoading = getView().findViewById(R.id.rotateloadingCache);
        downloadLoading = getView().findViewById(R.id.rotateloadingDownload);
        largeFilesLoading = getView().findViewById(R.id.rotateLoadingLargeFiles);
        scanAnimation = getView().findViewById(R.id.scan_animation);
        cleanJunkFileView = getView().findViewById(R.id.cleanJunkFileView);
        generalLayout = getView().findViewById(R.id.general_rl);
        CardView cvLargeFiles = getView().findViewById(R.id.large_files_cv);

        // The large-files card is shown only up to Android 10, matching the chain, which runs
        // LargeFileScanTask only on those versions.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
            cvLargeFiles.setVisibility(View.VISIBLE);
        } else {
            cvLargeFiles.setVisibility(View.GONE);
        }
        YoYo.with(new PulseAnimator())
                .duration(2000)
                .repeat(YoYo.INFINITE)
                .playOn(cleanUpButton);
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            generalLayout.setVisibility(View.VISIBLE);
            YoYo.with(Techniques.Flash)
                    .duration(2000)
                    .repeat(1000)
                    .playOn(scanningProgressText);
            // The adapter gets the shared groupItems list and a callback that wraps this fragment.
            adapter = new JunkExpandableListAdapter(requireActivity(), groupItems, new JunkScanCallback(this));
            expandableList.setAdapter(adapter);
            // A fresh scan runs only when no groups exist. Otherwise results from an earlier scan
            // on this same instance are redisplayed without rescanning.
            if (groupItems.size() == 0) {
                loadingView.setVisibility(View.VISIBLE);
                apksLoading.start();
                cacheLoading.start();
                downloadLoading.start();
                largeFilesLoading.start();
                // Only the first task is started here. Although THREAD_POOL_EXECUTOR is used, the
                // tasks still run one after another because each starts the next from its
                // onPostExecute.
                final ApkCallback apkCallback = new ApkCallback(this, 13);
                apkTask = new ApkScanTask(apkCallback).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            } else {

                adapter.notifyDataSetChanged();
            }
        } else {
            YoYo.with(Techniques.Flash)
                    .duration(2000)
                    .repeat(1000)
                    .playOn(scanningProgressText);
            // Navigates to the permission flow only while this fragment is still the current
            // destination, with the argument naming the junk function.
            if(navController.getCurrentDestination().getId() == R.id.scanResultJunkFragment) {
                ScanJunkToJobArgs permissionFunction = new ScanJunkToJobArgs("junk_function");
                navController.navigate(permissionFunction);
            }
        }
        cleanUpButton.setOnClickListener(new ClickListener(this, 8));
        backButton.setOnClickListener(new JunkBackClickListener(this, 7));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Only tasks in RUNNING status are cancelled. cancel(true) interrupts the worker thread,
        // and AsyncTask then calls onCancelled instead of onPostExecute, so the chain stops
        // because the next task is never started.
        if (apkTask != null && apkTask.getStatus() == AsyncTask.Status.RUNNING) {
            apkTask.cancel(true);
        }
        if (cacheTask != null && cacheTask.getStatus() == AsyncTask.Status.RUNNING) {
            cacheTask.cancel(true);
        }
        if (downloadTask != null && downloadTask.getStatus() == AsyncTask.Status.RUNNING) {
            downloadTask.cancel(true);
        }
        if (largeFileTask != null && largeFileTask.getStatus() == AsyncTask.Status.RUNNING) {
            largeFileTask.cancel(true);
        }
    }

    /**
     * Empty type. ApkCallback is assignable to it, and the task casts the stored value back to
     * ApkCallback to reach the fragment.
     */
    public interface ApkScanCallback {
    }

    /**
     * Looks only at the top-level entries of the external storage root, without descending into
     * folders, and keeps names ending in ".apk" (case-sensitive). The 100 ms sleep per entry paces
     * the progress display; 40 entries take at least about 4 seconds.
     */
    public final class ApkScanTask extends AsyncTask<Void, String, List<File>> {
        public final ApkScanCallback callback;

        public ApkScanTask(ApkCallback callback) {
            this.callback = callback;
        }

        @Override
        public final List<File> doInBackground(Void... voids) {
            List<File> apkFiles = new ArrayList<>();

            // If the task is already cancelled, an empty list is returned without listing
            // anything.
            if (!isCancelled()) {
                String stringPath = Environment.getExternalStorageDirectory().getAbsolutePath();
                File file = new File(stringPath);

                // listFiles returns null when the directory cannot be read; the result is then an
                // empty list.
                File[] listFile = file.listFiles();
                if (listFile != null) {
                    for (File value : listFile) {
                        publishProgress(value.getName());
                        if (value.getName().endsWith(".apk")) {
                            apkFiles.add(value);

                        }
                        try {
                            Thread.sleep(100);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
            return apkFiles;
        }

        @Override
        public final void onPostExecute(List<File> files) {

            // The fragment is taken from the callback rather than from the enclosing instance. The
            // group is added only when at least one APK was found, is marked selected, and its
            // size is the sum of the file lengths.
            if (callback != null) {
                ScanResultJunkFragment fragment = (ScanResultJunkFragment) ((ApkCallback) callback).fragment;
                GroupItem item;
                if (files != null) {
                    if (files.size() > 0) {
                        item = new GroupItem();
                        item.name = "Obsolete apk";
                        item.selected = true;
                        final List<GroupChild> childItemList = new ArrayList<>();
                        long totalJunkSize = 0;
                        for (File v : files) {
                            if (v.getName().endsWith(".apk")) {
                                // The fifth constructor argument differs per group: 0 here, 1 for
                                // caches, 2 for downloads and 3 for large files.
                                childItemList.add(new GroupChild(v.getName(), v.getName(), ContextCompat.getDrawable(fragment.requireContext(),
                                        R.drawable.ic_android_white_24dp), v.length(), 0, v.getPath(), true));
                                totalJunkSize += v.length();
                            }
                        }
                        item.size = totalJunkSize;
                        item.items = childItemList;
                        fragment.groupItems.add(item);
                    }
                }

                // The spinner stops and the cache scan starts whether or not an APK group was
                // added.
                fragment.apksLoading.stop();
                final CacheCallback cacheCallback = new CacheCallback(fragment, 7);
                fragment.cacheTask = fragment.new CacheScanTask(cacheCallback).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }

        }

        @Override
        public final void onProgressUpdate(String... values) {
            super.onProgressUpdate(values);
            // Runs on the main thread and shows the entry name; an empty value leaves the previous
            // text in place.
            if (!TextUtils.isEmpty(values[0])) {
                packageNameText.setText(values[0]);
            }
        }
    }


    public interface CacheScanCallback {
    }

    /**
     * Enumerates packages that have a launcher activity and collects each app's cache size.
     * Packages that pass addPackageCache's filters become children of a single "Files" group.
     */
    public final class CacheScanTask extends AsyncTask<Void, String, List<GroupChild>> {
        public static final int NO_INDEX = 0;
        public final CacheScanCallback callback;
        public long totalCacheBytes;
        // Released by each package-size callback; the scan waits for it before the next package.
        public final Semaphore statsReported = new Semaphore(0);

        public CacheScanTask(CacheCallback callback) {
            this.callback = callback;
        }

        @Override
        public final void onCancelled() {
            super.onCancelled();
        }

        @Override
        @SuppressWarnings("deprecation")
        public final List<GroupChild> doInBackground(Void... voids) {
            // The reflective lookup runs once, before the loop. From Android O on its result is
            // not used; below O, a failed lookup leaves method null, and the loop then records no
            // sizes.
            Method method;
            try {
                PackageManager pm = requireContext().getPackageManager();
                method = pm.getClass().getMethod("getPackageSizeInfo", String.class, IPackageStatsObserver.class);
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
                method = null;
            }
            Intent main = new Intent(Intent.ACTION_MAIN, null);
            main.addCategory(Intent.CATEGORY_LAUNCHER);

            // NO_INDEX, which is zero, is passed as the query flags.
            List<ResolveInfo> infos = requireContext().getPackageManager().queryIntentActivities(main, NO_INDEX);

            List<GroupChild> childItemList = new ArrayList<>();
            if (!isCancelled()) {
                for (ResolveInfo info : infos) {
                    // A cancelled scan stops at the next package.
                    if (isCancelled()) {
                        break;
                    }
                    // From O on, cache size comes from StorageStatsManager. Below O, it comes from
                    // the reflected getPackageSizeInfo, and only if that lookup succeeded.
                    // Any exception in the first path skips just that package.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        StorageStatsManager storageStatsManager = (StorageStatsManager) requireContext().getSystemService(Context.STORAGE_STATS_SERVICE);
                        try {
                            final ApplicationInfo applicationInfo = requireContext().getPackageManager().getApplicationInfo(info.activityInfo.packageName, 0);
                            // Stats are queried by the app's storage volume and uid, taken from
                            // its ApplicationInfo.
                            StorageStats storageStats = storageStatsManager.queryStatsForUid(applicationInfo.storageUuid, applicationInfo.uid);
                            long rela = storageStats.getCacheBytes();
                            addPackageCache(childItemList, rela, info.activityInfo.packageName);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (method != null) {
                        try {
                            // The observer receives childItemList and this task, so results for
                            // this package are added through it rather than through a return
                            // value. Its answer comes on another thread and is waited for.
                            method.invoke(requireContext().getPackageManager(), info.activityInfo.packageName, new JunkAppEntry(this, childItemList, info));
                            // Blocks the background thread until the observer releases a permit.
                            // If cancel(true) interrupts the wait, the InterruptedException is
                            // caught, and the loop stops at its next isCancelled check.
                            statsReported.acquire();
                        } catch (IllegalAccessException | InvocationTargetException | InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                    // Published for every package, including ones skipped or filtered out.
                    publishProgress(info.activityInfo.packageName);
                }
            }
            return childItemList;
        }

        /**
         * A package is included only if its cache exceeds 100 KiB (102,400 bytes) and more time
         * has passed since its stored "package clean cache_" timestamp than a random threshold of
         * 10 to 39 minutes, picked anew on each call. A missing timestamp defaults to 0, so a
         * package with none passes the time test. Example: a 500 KB cache last cleaned 20 minutes
         * ago is included when nextInt returns 5 (15-minute threshold) and skipped when it returns
         * 15 (25 minutes). An unknown package name is skipped.
         */
        public final void addPackageCache(List<GroupChild> childItemList, long rela, String packageName) {
            try {
                PackageManager pm = requireContext().getPackageManager();
                final ApplicationInfo pInfo = pm.getApplicationInfo(packageName, PackageManager.GET_META_DATA);
                if (rela > 100 * 1024 && (System.currentTimeMillis() - NotificationPrefs.prefs.getLong("package clean cache_" + packageName, 0L) > (new Random().nextInt(30) + 10) * 60 * 1000)) {
                    // Accumulated only for included packages, so the group size set in
                    // onPostExecute equals the sum of its children.
                    totalCacheBytes += rela;
                    childItemList.add(new GroupChild(packageName, pm.getApplicationLabel(pInfo).toString(), pInfo.loadIcon(pm), rela, 1, null, true));
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }

        @Override
        public final void onPostExecute(List<GroupChild> childItemList) {
            Collections.sort(childItemList, new ItemComparator(1));
            if (callback != null) {
                ScanResultJunkFragment fragment = (ScanResultJunkFragment) ((CacheCallback) callback).fragment;
                // The group is added only when at least one package passed the filters. The
                // download scan starts either way.
                if (childItemList.size() != NO_INDEX) {
                    GroupItem item = new GroupItem();
                    item.name = "Files";
                    item.size = totalCacheBytes;
                    item.selected = true;
                    item.items = childItemList;
                    fragment.groupItems.add(item);
                }
                fragment.cacheLoading.stop();
                final DownloadCallback downloadCallback = new DownloadCallback(fragment, 14);
                fragment.downloadTask = fragment.new DownloadScanTask(downloadCallback).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }

        }

        @Override
        public final void onProgressUpdate(String... values) {
            super.onProgressUpdate(values);
            if (!TextUtils.isEmpty(values[0])) {
                packageNameText.setText(values[0]);
            }
        }
    }

    public interface DownloadScanCallback {
    }

    public final class DownloadScanTask extends AsyncTask<Void, String, File[]> {
        public final DownloadScanCallback callback;

        public DownloadScanTask(DownloadCallback callback) {
            this.callback = callback;
        }

        @Override
        public final File[] doInBackground(Void... voids) {
            // Only the public Downloads folder itself is read, with no recursion; the filter keeps
            // plain files.
            String stringPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
            File file = new File(stringPath);
            final File[] listFile = file.listFiles(File::isFile);
            // Entries are only published for progress. The full listing is returned even when
            // cancelled or empty; it holds files only, not subfolders.
            if (!isCancelled() && listFile != null && listFile.length != 0) {
                for (File value : listFile) {
                    publishProgress(value.getPath());
                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
            return listFile;
        }

        /**
         * Every listed file is included, with no size or type filter, and the group is created
         * unselected. The chain continues to the large-file scan up to Android 10; on later
         * versions the results are shown here, matching the card hidden in onViewCreated.
         */
        @Override
        public final void onPostExecute(File[] apkFiles) {
            if(callback != null) {
                final ScanResultJunkFragment fragment = (ScanResultJunkFragment) ((DownloadCallback) callback).fragment;
                final GroupItem item;
                if (apkFiles != null) {
                    if (apkFiles.length > 0) {
                        item = new GroupItem();
                        item.name = "Downloaded Files";
                        item.selected = false;
                        final List<GroupChild> childItemList = new ArrayList<>();
                        long totalJunkSize = 0;
                        for (final File v : apkFiles) {
                            totalJunkSize += v.length();
                            childItemList.add(new GroupChild(v.getName(), v.getName(), ContextCompat.getDrawable(fragment.requireContext(),
                                    R.drawable.ic_android_white_24dp), v.length(), 2, v.getPath(), false));
                        }
                        item.size = totalJunkSize;
                        item.items = childItemList;
                        fragment.groupItems.add(item);
                    }
                }
                // Stopped before the branch so the spinner ends on both paths.
                fragment.downloadLoading.stop();
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                    final LargeFileCallback largeFileCallback = new LargeFileCallback(fragment, 8);
                    fragment.largeFileTask = fragment.new LargeFileScanTask(largeFileCallback).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                } else {
                    fragment.showScanResult();
                }
            }
        }

        @Override
        public final void onProgressUpdate(String... values) {
            super.onProgressUpdate(values);
            if (!TextUtils.isEmpty(values[0])) {
                packageNameText.setText(values[0]);
            }
        }
    }


    public interface LargeFileScanCallback {
    }

    public final class LargeFileScanTask extends AsyncTask<Void, String, List<File>> {
        public final LargeFileScanCallback callback;

        public LargeFileScanTask(LargeFileCallback callback) {
            this.callback = callback;
        }

        @Override
        public final List<File> doInBackground(final Void... voids) {
            String stringPath = Environment.getExternalStorageDirectory().getAbsolutePath();
            File dirs = new File(stringPath);
            return collectLargeFiles(dirs, true);
        }

        /**
         * A depth-first walk from the storage root. It skips any folder named like
         * Environment.DIRECTORY_DOWNLOADS at any depth, since Downloads has its own group. A file
         * counts when its size in whole MiB, found by integer division, is at least 10 and its
         * name does not end in ".apk". So 10,485,760 bytes qualifies, while 10,485,759 bytes gives
         * 9 and does not. Only the root call sleeps, adding 100 ms per top-level entry.
         */
        public final ArrayList<File> collectLargeFiles(File file, boolean isRoot) {
            final File[] files = file.listFiles();
            if (files != null && files.length > 0) {
                for (int i = 0; i < files.length; i++) {
                    final File f = files[i];
                    publishProgress(f.getPath());
                    if (f.isDirectory() && !f.getName().equals(Environment.DIRECTORY_DOWNLOADS)) {
                        collectLargeFiles(f, false);
                    } else {
                        if (f.length() / 1024 / 1024 >= 10 && !f.getName().endsWith(".apk")) {
                            // This adds to the fragment's field, not to a local, but
                            // showScanResult's recalculation replaces it later.
                            totalJunkSize += f.length();
                            largeFiles.add(f);
                        }
                    }
                    if (isRoot) {
                        try {
                            Thread.sleep(100);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
            return largeFiles;
        }

        /**
         * The parameter holds the large files from the walk. The local totalJunkSize shadows the
         * fragment field and becomes the group size. The group is created unselected.
         */
        @Override
        public final void onPostExecute(List<File> apkFiles) {
            if (callback != null) {
                final ScanResultJunkFragment fragment = (ScanResultJunkFragment) ((LargeFileCallback) callback).fragment;
                final GroupItem item;

                if (apkFiles.size() != 0) {
                    item = new GroupItem();
                    item.name = "Large Files";
                    item.selected = false;
                    final List<GroupChild> childItemList = new ArrayList<>();
                    long totalJunkSize = 0;
                    for (final File v : apkFiles) {
                        childItemList.add(new GroupChild(v.getName(), v.getName(), ContextCompat.getDrawable(fragment.requireContext(),
                                R.drawable.ic_android_white_24dp), v.length(), 3, v.getPath(), false));
                        totalJunkSize += v.length();
                    }
                    item.items = childItemList;
                    item.size = totalJunkSize;
                    fragment.groupItems.add(item);
                }
                fragment.largeFilesLoading.stop();
                // The final step of the chain on Android 10 and below.
                fragment.showScanResult();
            }
        }

        @Override
        public final void onProgressUpdate(String... values) {
            super.onProgressUpdate(values);
            // Shows the path currently being visited, including directories entered during the
            // walk.
            if (!TextUtils.isEmpty(values[0])) {
                packageNameText.setText(values[0]);
            }
        }
    }

}
