/*
 * Shows a list of installed apps offered for optimizing, drawn at random from the device's
 * installed packages. onCreateView reads the job name from the navigation arguments, builds the
 * list, shows its size in the title, stores that size in ScanState.optimizeAppCount and fills the
 * adapter. onViewCreated then obtains the NavController and wires the back and action buttons.
 * onBackPressed relies on that controller, so it throws if called before onViewCreated has run.
 */
package com.zenbelio.cleanmasterpro.view.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.navigation.NavArgsLazy;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.FragmentClickListener;
import com.zenbelio.cleanmasterpro.R;

import app.listeners.ClickListener;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.random.Random;
import kotlin.random.RandomKt;
import kotlin.ranges.IntRange;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

import app.cleaner.ui.AppsListAdapter;

import java.util.ArrayList;
import java.util.List;

import app.scan.ui.BackPressFragment;
import app.scan.ui.JobFragmentArgs;
import app.scan.ui.LaunchablePackageFilterCheck;
import app.scan.ui.ScanOptimizeAppMapper;

import app.databinding.OptimizeAppsBaseBinding;

import app.model.AppInfo;
import state.ScanState;

public final class ScanResultOptimizeFragment extends BackPressFragment {
    public OptimizeAppsBaseBinding binding;
    public NavController navController;

    public AppsListAdapter adapter;
    public String source;
    /**
     * JobFragmentArgs are resolved from the fragment's argument Bundle on the first getValue call;
     * ArgumentsGetter throws IllegalStateException if the fragment has no arguments, so this
     * fragment must be opened with them.
     */
    public final NavArgsLazy viewModel = new NavArgsLazy(Reflection.getOrCreateKotlinClass(JobFragmentArgs.class), new ArgumentsGetter(this));
    public ArrayList<AppInfo> appsList;

    /**
     * Valid only after onCreateView has built the list; before that it throws
     * UninitializedPropertyAccessException.
     */
    public final ArrayList<AppInfo> getAppsList() {
        ArrayList<AppInfo> richRandom = appsList;
        if (richRandom != null) {
            return richRandom;
        }
        Intrinsics.throwUninitializedPropertyAccessException("appsList");
        throw null;
    }

    @Override
    public final void onBackPressed() {
        NavController navController2 = this.navController;
        if (navController2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mNavController");
            throw null;
        }
        NavDestination destination = navController2.getCurrentDestination();
        // Only when this fragment is the current destination does back pop to generalFragment;
        // with inclusive set to false generalFragment stays on top. In any other state the press
        // is ignored.
        if ((destination != null && destination.getId() == R.id.scanResultOptimizeFragment ? 1 : 0) != 0) {
            NavController navController3 = this.navController;
            if (navController3 != null) {
                navController3.popBackStack(R.id.generalFragment, false);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mNavController");
                throw null;
            }
        }
    }

    @SuppressLint("WrongConstant")
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // The job name comes from the navigation arguments resolved by the viewModel field and is
        // kept in source.
        this.source = ((JobFragmentArgs)this.viewModel.getValue()).jobName;
        OptimizeAppsBaseBinding optimizeAppsBaseBinding = (OptimizeAppsBaseBinding)DataBindingUtil.inflate(layoutInflater, R.layout.fragment_scan_result_optimize, container, false);
        Intrinsics.checkNotNullExpressionValue(optimizeAppsBaseBinding, "inflate(inflater, container, false)");
        this.binding = optimizeAppsBaseBinding;

        final PackageManager packageManager = this.requireContext().getPackageManager();
        Intrinsics.checkNotNullExpressionValue(packageManager, "requireContext().packageManager");
        // 0x80 is PackageManager.GET_META_DATA, so each PackageInfo carries its application
        // metadata.
        final List<PackageInfo> installedPackages = this.requireContext().getPackageManager().getInstalledPackages(0x80);
        Intrinsics.checkNotNullExpressionValue(installedPackages, "requireContext().package…ageManager.GET_META_DATA)");
        // Packages are kept only when LaunchablePackageFilterCheck accepts them, then shuffled so
        // each opening draws a different selection.
        final Sequence filteredPackages = SequencesKt.shuffled(SequencesKt.filter(CollectionsKt.asSequence(installedPackages), new LaunchablePackageFilterCheck(packageManager)));
        final IntRange range = new IntRange(5, 20);
        // The count is a random integer from 5 to 20, both ends included. take stops early if
        // fewer packages passed the filter: a draw of 12 with 30 candidates yields 12 apps, while
        // only 3 candidates yield 3. Each package becomes an AppInfo through
        // ScanOptimizeAppMapper.
        this.appsList = (ArrayList<AppInfo>) SequencesKt.toMutableList(SequencesKt.map(SequencesKt.take(filteredPackages, RandomKt.nextInt(Random.Default, range)), new ScanOptimizeAppMapper(this)));

        OptimizeAppsBaseBinding binding = this.binding;
        if (binding != null) {
            // Orientation 1 is vertical, and the list is not reversed.
            final LinearLayoutManager layoutManager = new LinearLayoutManager(this.requireContext(), 1, false);
            binding.appsList.setLayoutManager(layoutManager);

            binding = this.binding;
            if (binding != null) {
                // Declares that the RecyclerView's size does not depend on the adapter's content,
                // so content changes need no relayout of the view itself.
                binding.appsList.setHasFixedSize(true);
                final Context requireContext = this.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                adapter = new AppsListAdapter(requireContext);

                binding = this.binding;
                if (binding != null) {
                    binding.appsList.setAdapter(adapter);

                    binding = this.binding;
                    if (binding != null) {
                        // The title shows the list size as digits, and the same count is published
                        // to ScanState.optimizeAppCount for other screens to read.
                        final String string = String.valueOf(this.getAppsList().size());
                        binding.titleText.setText(string);
                        ScanState.optimizeAppCount = this.getAppsList().size();

                        final AppsListAdapter adapter = this.adapter;
                        if (adapter != null) {
                            final ArrayList<AppInfo> apps = getAppsList();
                            final ArrayList<AppInfo> appsList = adapter.apps;
                            // The adapter's own list is cleared and refilled rather than replaced,
                            // so the adapter keeps its list instance; notifyDataSetChanged then
                            // redraws every row.
                            appsList.clear();
                            appsList.addAll(apps);

                            final RecyclerView.Adapter adapter2 = this.adapter;
                            if (adapter2 != null) {
                                adapter2.notifyDataSetChanged();
                                final ViewDataBinding binding2 = this.binding;
                                if (binding2 != null) {
                                    final View root2 = binding2.getRoot();
                                    Intrinsics.checkNotNullExpressionValue(root2, "mOptimizeAppsBinding.root");
                                    return root2;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("mOptimizeAppsBinding");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("mOptimizeAppsBinding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("mOptimizeAppsBinding");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("mOptimizeAppsBinding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mOptimizeAppsBinding");
        throw null;
    }

    @Override
    public final void onViewCreated(View view2, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view2, "view");
        super.onViewCreated(view2, savedInstanceState);
        // The controller is set only here, after the view exists; onBackPressed depends on it.
        navController = Navigation.findNavController(view2);
        OptimizeAppsBaseBinding binding = this.binding;
        if (binding != null) {
            binding.backButton.setOnClickListener(new FragmentClickListener(this, 6));

            binding = this.binding;
            if (binding != null) {
                binding.actionButton.setOnClickListener(new ClickListener(this, 9));
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("mOptimizeAppsBinding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mOptimizeAppsBinding");
        throw null;
    }
}
