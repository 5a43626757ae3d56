/*
 * Builds a fake-looking battery scan result from the device's installed apps. After the view
 * exists, it filters installed packages through LaunchableAppFilter, shuffles them, keeps a random
 * number of them, maps each to an AppInfo and shows them in a vertical list whose title is the
 * count. The job name from the navigation arguments is kept in sourceTag. A back press while this
 * screen is current pops back to the general screen. onCreateView must run first, because
 * onViewCreated writes into the binding it inflates.
 */
package com.zenbelio.cleanmasterpro.view.fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.collections.CollectionsKt;
import kotlin.random.Random;
import kotlin.random.RandomKt;
import kotlin.ranges.IntRange;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavArgsLazy;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.model.AppInfo;

import app.cleaner.ui.AppsListAdapter;
import app.databinding.BatteryAppsBaseBinding;
import app.scan.ui.BackPressFragment;
import app.scan.ui.BatteryAppInfoMapper;
import app.scan.ui.JobFragmentArgs;
import app.scan.ui.LaunchableAppFilter;

import com.zenbelio.cleanmasterpro.R;

import java.util.ArrayList;
import java.util.List;
import app.listeners.ResultListClickListener;
import app.listeners.ScreenClickListener;

public final class ScanResultBatteryFragment extends BackPressFragment {
    public AppsListAdapter adapter;
    public ArrayList<AppInfo> appsList;
    public BatteryAppsBaseBinding binding;
    public NavController navController;
    public String sourceTag;
    /**
     * Resolves JobFragmentArgs from the argument bundle on the first getValue and caches it, so
     * nothing is read while the fragment is being constructed.
     */
    public final NavArgsLazy<JobFragmentArgs> viewModel$delegate = new NavArgsLazy<>(Reflection.getOrCreateKotlinClass(JobFragmentArgs.class), new ArgumentsGetter(this));
    public static final int UNSET = 0;

    // Supplies the fragment's arguments to the navigation args lazy.
    public static final class ArgumentsGetter extends Lambda<Bundle> implements Function0<Bundle> {
        /**
         * The fragment is held so that its arguments are fetched only when the lazy is resolved.
         */
        public final Fragment $this_navArgs;

        @Override
        public final Bundle invoke() {
            Bundle arguments = this.$this_navArgs.getArguments();
            // A null bundle throws instead of becoming an empty one, so the screen cannot be built
            // without its job arguments.
            if (arguments != null) {
                return arguments;
            }
            throw new IllegalStateException("Fragment " + this.$this_navArgs + " has null arguments");
        }

        public ArgumentsGetter(Fragment fragment) {
            super(0);
            this.$this_navArgs = fragment;
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        new Handler(Looper.getMainLooper());
    }

    @Override
    public final void onBackPressed() {
        NavDestination destination = this.navController.getCurrentDestination();
        // The destination check stops a back press from popping while another screen is current.
        // Passing inclusive false keeps the general screen on the stack as the new top.
        if (destination != null && destination.getId() == R.id.scanResultBatteryFragment) {
            this.navController.popBackStack(R.id.generalFragment, false);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        // This is the first read of the args, so a fragment opened without arguments fails here.
        sourceTag = ((JobFragmentArgs) viewModel$delegate.getValue()).jobName;
        // attachToParent is false because the fragment manager attaches the returned root itself.
        BatteryAppsBaseBinding inflated = (BatteryAppsBaseBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_scan_result_battery, group, false);
        binding = inflated;
        return inflated.getRoot();
    }

    @Override
    @SuppressLint("WrongConstant")
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        navController = Navigation.findNavController(view);
        PackageManager packageManager = requireContext().getPackageManager();
        List<PackageInfo> installedPackages = requireContext().getPackageManager().getInstalledPackages(PackageManager.GET_META_DATA);
        // Installed apps, cut down to a random count from the range below
        Sequence candidates = SequencesKt.shuffled(SequencesKt.filter(CollectionsKt.asSequence(installedPackages), new LaunchableAppFilter(packageManager)));
        // IntRange is inclusive, so the draw is 5 to 20. take stops early when fewer apps pass the
        // filter: with 7 launchable apps and a draw of 12, the list holds 7. Shuffling first
        // changes which apps appear each time the view is created.
        IntRange countRange = new IntRange(5, 20);
        // Kotlin's toMutableList yields an ArrayList, which this cast depends on.
        appsList = (ArrayList<AppInfo>) SequencesKt.toMutableList(SequencesKt.map(SequencesKt.take(candidates, RandomKt.nextInt(Random.Default, countRange)), new BatteryAppInfoMapper(this)));
        // Orientation 1 is vertical, and the layout is not reversed.
        LinearLayoutManager manager = new LinearLayoutManager(requireContext(), 1, false);
        binding.appsList.setLayoutManager(manager);
        // Fixed size is safe here because the item count is set once below and never changes
        // afterward.
        binding.appsList.setHasFixedSize(true);
        Context context = requireContext();
        AppsListAdapter listAdapter = this.adapter = new AppsListAdapter(context);
        binding.appsList.setAdapter(listAdapter);
        // The title shows the number of apps actually kept, not the random draw.
        binding.titleText.setText(String.valueOf(appsList.size()));
        ArrayList<AppInfo> apps = adapter.apps;
        // The adapter's own list is refilled rather than replaced. After this, adapter.apps and
        // appsList are separate lists holding the same elements.
        apps.clear();
        apps.addAll(appsList);
        // Without this notify the list would stay blank, since the data was changed after
        // setAdapter.
        adapter.notifyDataSetChanged();
        ScreenClickListener actionListener = new ScreenClickListener(this, 7);
        // Handlers are attached only after navController is assigned above, so a click can
        // navigate.
        binding.actionButton.setOnClickListener(actionListener);
        ResultListClickListener backListener = new ResultListClickListener(this, 4);
        binding.backButton.setOnClickListener(backListener);
    }
}
