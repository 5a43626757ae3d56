/*
 * Builds a boost scan result from installed apps. It filters installed packages through
 * ExternalAppFilter, shuffles them, keeps 5 to 12 of them, maps each to an AppInfo and loads them
 * into a vertical list, all while the view is being inflated. The count is shown as the title and
 * also stored in ScanState.boostAppsCount for other code to read. onViewCreated then looks up the
 * NavController and wires the back and action buttons. A back press on this screen pops back to
 * the general screen.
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
import app.databinding.BoostAppsBaseBinding;
import app.scan.ui.BackPressFragment;
import app.scan.ui.BoostAppInfoMapper;
import app.scan.ui.ExternalAppFilter;
import app.scan.ui.JobFragmentArgs;

import com.zenbelio.cleanmasterpro.R;

import app.listeners.ClickListener;

import java.util.ArrayList;
import java.util.List;

import state.ScanState;
import app.listeners.ResultButtonClickListener;

public final class ScanResultBoostFragment extends BackPressFragment {
    public BoostAppsBaseBinding binding;
    public AppsListAdapter adapter;
    public ArrayList<AppInfo> appsList;
    public NavController navController;
    public String sourceTag;
    /**
     * Resolves JobFragmentArgs from the argument bundle on the first getValue and caches it, so
     * nothing is read during construction.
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
    public final void onBackPressed() {
        NavDestination destination = this.navController.getCurrentDestination();
        // The pop happens only while this screen is the current destination. Passing inclusive
        // false leaves the general screen on top.
        if (destination != null && destination.getId() == R.id.scanResultBoostFragment) {
            this.navController.popBackStack(R.id.generalFragment, false);
        }
    }

    @Override
    @SuppressLint({"WrongConstant", "SetTextI18n"})
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        // This is the first read of the args, so a fragment opened without arguments fails here.
        sourceTag = ((JobFragmentArgs) viewModel$delegate.getValue()).jobName;
        // attachToParent is false because the fragment manager attaches the returned root itself.
        BoostAppsBaseBinding inflated = (BoostAppsBaseBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_scan_result_boost, group, false);
        binding = inflated;
        PackageManager packageManager = requireContext().getPackageManager();
        List<PackageInfo> installedPackages = requireContext().getPackageManager().getInstalledPackages(PackageManager.GET_META_DATA);
        // Installed apps, cut down to a random count from the range below
        Sequence candidates = SequencesKt.shuffled(SequencesKt.filter(CollectionsKt.asSequence(installedPackages), new ExternalAppFilter(packageManager)));
        // The inclusive range gives a draw of 5 to 12. take caps the result at however many apps
        // passed the filter, so 3 matching apps and a draw of 9 give 3.
        IntRange countRange = new IntRange(5, 12);
        // Kotlin's toMutableList yields an ArrayList, which this cast depends on. The shuffle
        // means a new set of apps each time the view is created.
        appsList = (ArrayList<AppInfo>) SequencesKt.toMutableList(SequencesKt.map(SequencesKt.take(candidates, RandomKt.nextInt(Random.Default, countRange)), new BoostAppInfoMapper(this)));
        LinearLayoutManager manager = new LinearLayoutManager(requireContext(), 1, false);
        binding.appsList.setLayoutManager(manager);
        // Fixed size is safe because the item count is set once here and never changes afterward.
        binding.appsList.setHasFixedSize(true);
        Context context = requireContext();
        AppsListAdapter listAdapter = this.adapter = new AppsListAdapter(context);
        binding.appsList.setAdapter(listAdapter);
        binding.titleText.setText(String.valueOf(getAppsList().size()));
        // The shared count is overwritten on every view creation, so it always matches the list
        // currently shown.
        ScanState.boostAppsCount = getAppsList().size();
        ArrayList<AppInfo> list = getAppsList();
        ArrayList<AppInfo> apps = adapter.apps;
        // The adapter's own list is refilled rather than replaced, then notified, since the data
        // changes after setAdapter.
        apps.clear();
        apps.addAll(list);
        adapter.notifyDataSetChanged();
        return binding.getRoot();
    }

    public final ArrayList<AppInfo> getAppsList() {
        return appsList;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // navController is first assigned here, after onCreateView, so onBackPressed depends on
        // this having run.
        navController = Navigation.findNavController(view);
        ClickListener backListener = new ClickListener(this, 7);
        // Handlers are attached only after navController exists, so a click can navigate.
        binding.backButton.setOnClickListener(backListener);
        ResultButtonClickListener actionListener = new ResultButtonClickListener(this, 6);
        binding.actionButton.setOnClickListener(actionListener);
    }
}
