/*
 * Runs a timed scan screen for the job named in the navigation args, then moves to that job's
 * result screen. onCreateView reads jobName and hands the check container and check animation to
 * the AnimatedCheckFragment base. onViewCreated needs both binding and jobName to set the title
 * and start a 0-to-100 ValueAnimator whose updates go to ScanProgressUpdater. When the animator
 * ends, scanListener calls resetInterstitialFlag at once for ad-free users and otherwise goes
 * through showCheck, and resetInterstitialFlag picks the result action from jobName. Back presses
 * do nothing here, and destroying the view stops the animator.
 */
package com.zenbelio.cleanmasterpro.view.fragment;

import ads.InterstitialAdManager;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.random.Random;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.zenbelio.cleanmasterpro.App;
import com.zenbelio.cleanmasterpro.R;

import app.databinding.LottieProgressBinding;

import androidx.navigation.NavArgsLazy;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavDirections;
import androidx.navigation.Navigation;
import androidx.viewbinding.ViewBindings;

import app.scan.ui.AnimatedCheckFragment;
import app.scan.ui.JobFragmentArgs;
import app.scan.ui.ScanToBatteryResultAction;
import app.scan.ui.ScanToBoostResultAction;
import app.scan.ui.ScanToCpuResultAction;
import app.scan.ui.ScanToJunkResultAction;
import app.scan.ui.ScanToOptimizeResultAction;
import app.listeners.ScanProgressUpdater;

public final class ScanFragment extends AnimatedCheckFragment {
    public static final int DEFAULT_STATE = 0;
    public LottieProgressBinding binding;
    public NavController navController;
    /**
     * Set from the args in onCreateView; onViewCreated and resetInterstitialFlag throw
     * UninitializedPropertyAccessException if it is still unset.
     */
    public String jobName;
    /**
     * Created in onViewCreated and stopped in onDestroyView.
     */
    public ValueAnimator animator;
    /**
     * getValue reads the fragment's arguments through FragmentArgumentsGetter on first use, so a
     * fragment started without arguments fails with IllegalStateException in onCreateView.
     */
    public final NavArgsLazy args = new NavArgsLazy<>(Reflection.getOrCreateKotlinClass(JobFragmentArgs.class), new FragmentArgumentsGetter(this));
    // Finishes the scan once the progress animation has run to its end
    public final Animator.AnimatorListener scanListener = new Animator.AnimatorListener() {
        @Override
        public final void onAnimationCancel(Animator animation) {
            Intrinsics.checkNotNullParameter(animation, "animation");
        }

        @Override
        public final void onAnimationEnd(Animator animation) {
            // Ad-free users go straight to resetInterstitialFlag. Everyone else goes through
            // showCheck, whose check animation shows the interstitial first.
            Intrinsics.checkNotNullParameter(animation, "animation");
            App app = App.instance;
            boolean adFree = App.Accessors.getSharedPreferences().isAdFree();
            ScanFragment fragment = ScanFragment.this;
            if (adFree) {
                fragment.resetInterstitialFlag();
            } else {
                fragment.showCheck();
            }
        }

        @Override
        public final void onAnimationRepeat(Animator animation) {
            Intrinsics.checkNotNullParameter(animation, "animation");
        }

        @Override
        public final void onAnimationStart(Animator animation) {
            Intrinsics.checkNotNullParameter(animation, "animation");
        }
    };

    @Override
    public final void resetInterstitialFlag() {
        // The base behaviour runs first on every call, even when the destination check below skips
        // navigation.
        super.resetInterstitialFlag();
        NavController navController = this.navController;
        if (navController == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mNavController");
            throw null;
        }

        NavDestination destination = navController.getCurrentDestination();
        // Navigates only from scanFragment, where these actions start; a call made after the
        // screen has been left is ignored instead of reaching navigate from another destination.
        if (destination != null && destination.getId() == R.id.scanFragment) {
            String currentJob = this.jobName;
            if (currentJob == null) {
                Intrinsics.throwUninitializedPropertyAccessException("jobName");
                throw null;
            }
            NavDirections action;
            // Each listed job gets its own result action, so "cpu_function" builds
            // ScanToCpuResultAction with that name. "boost_function" and any unlisted name fall to
            // default and go to the boost result.
            switch (currentJob) {
                case "junk_function": {
                    String name = this.jobName;
                    if (name == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("jobName");
                        throw null;
                    }
                    action = new ScanToJunkResultAction(name);
                    break;
                }
                case "battery_function": {
                    String name = this.jobName;
                    if (name == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("jobName");
                        throw null;
                    }
                    action = new ScanToBatteryResultAction(name);
                    break;
                }
                case "cpu_function": {
                    String name = this.jobName;
                    if (name == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("jobName");
                        throw null;
                    }
                    action = new ScanToCpuResultAction(name);
                    break;
                }
                case "optimize_function": {
                    String name = this.jobName;
                    if (name == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("jobName");
                        throw null;
                    }
                    action = new ScanToOptimizeResultAction(name);
                    break;
                }
                default: {
                    String name = this.jobName;
                    if (name == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("jobName");
                        throw null;
                    }
                    action = new ScanToBoostResultAction(name);
                    break;
                }
            }

            NavController navController2 = this.navController;
            if (navController2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mNavController");
                throw null;
            }
            // The chosen action carries jobName along to the result screen.
            navController2.navigate(action);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Read before inflation so that jobName is set before onViewCreated switches on it; this
        // is the first getValue on args.
        this.jobName = ((JobFragmentArgs) this.args.getValue()).jobName;
        View root = inflater.inflate(R.layout.fragment_scan, container, false);
        // id follows each lookup, so a failed lookup names the first missing view; for example, a
        // layout without progressBar ends with id R.id.progressBar, and the exception names that
        // resource.
        int id = R.id.checkContainer;
        RelativeLayout checkContainer = (RelativeLayout) ViewBindings.findChildViewById(root, R.id.checkContainer);
        if (checkContainer != null) {
            id = R.id.lottieCheck;
            LottieAnimationView lottieCheck = (LottieAnimationView) ViewBindings.findChildViewById(root, R.id.lottieCheck);
            if (lottieCheck != null) {
                id = R.id.lottieScan;
                // lottieScan must exist but is not kept in the binding.
                if ((LottieAnimationView) ViewBindings.findChildViewById(root, R.id.lottieScan) != null) {
                    id = R.id.progressBar;
                    ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(root, R.id.progressBar);
                    if (progressBar != null) {
                        id = R.id.tvScan;
                        TextView tvScan = (TextView) ViewBindings.findChildViewById(root, R.id.tvScan);
                        if (tvScan != null) {
                            this.binding = new LottieProgressBinding((RelativeLayout) root, checkContainer, lottieCheck, progressBar, tvScan);
                            // These base-class fields are set only after every required view has
                            // been found.
                            this.checkContainer = checkContainer;
                            this.lottieCheck = lottieCheck;
                            // The base class's animationListener is attached to the check
                            // animation's animator.
                            lottieCheck.addAnimatorListener(this.animationListener);
                            LottieProgressBinding scanBinding = this.binding;
                            if (scanBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }

                            RelativeLayout rootLayout = scanBinding.root;
                            Intrinsics.checkNotNullExpressionValue(rootLayout, "binding.root");
                            return rootLayout;
                        }
                    }
                }
            }
        }

        // getResourceName returns the full name in package:type/entry form.
        String name = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Stored for resetInterstitialFlag, which reads it when the animation ends.
        this.navController = Navigation.findNavController(view);
        App app = App.instance;
        // The interstitial is loaded when the scan starts, before the animator runs;
        // App.initialized is set whether or not ads are shown.
        boolean showAd = !App.Accessors.getSharedPreferences().isAdFree();
        App.initialized = true;
        if (showAd) {
            InterstitialAdManager interUtil = App.adManager;
            if (interUtil == null) {
                Intrinsics.throwUninitializedPropertyAccessException("interUtil");
                throw null;
            }
            interUtil.load();
        }

        String currentJob = this.jobName;
        if (currentJob == null) {
            Intrinsics.throwUninitializedPropertyAccessException("jobName");
            throw null;
        }
        LottieProgressBinding scanBinding;
        // junk, boost and optimize share boost_scan_txt, battery uses boosting_txt and cpu uses
        // cooling_initialization_txt; any other name keeps the layout's title.
        switch (currentJob) {
            case "junk_function":
                scanBinding = this.binding;
                if (scanBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                scanBinding.titleText.setText(R.string.boost_scan_txt);
                break;
            case "battery_function":
                scanBinding = this.binding;
                if (scanBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                scanBinding.titleText.setText(R.string.boosting_txt);
                break;
            case "cpu_function":
                scanBinding = this.binding;
                if (scanBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                scanBinding.titleText.setText(R.string.cooling_initialization_txt);
                break;
            case "boost_function":
                scanBinding = this.binding;
                if (scanBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                scanBinding.titleText.setText(R.string.boost_scan_txt);
                break;
            case "optimize_function":
                scanBinding = this.binding;
                if (scanBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                scanBinding.titleText.setText(R.string.boost_scan_txt);
                break;
            default:
                break;
        }

        // The scan runs shorter when no interstitial is shown
        Random.Default random;
        long from;
        long until;
        if (App.Accessors.getSharedPreferences().isAdFree()) {
            random = Random.Default;
            from = 3000L;
            until = 4000L;
        } else {
            random = Random.Default;
            from = 7000L;
            until = 8000L;
        }
        // nextLong excludes until, so durations are 3000 to 3999 ms for ad-free users and 7000 to
        // 7999 ms for everyone else; for example, 7420 makes the progress run from 0 to 100 over
        // about 7.4 seconds.
        long duration = random.nextLong(from, until);
        animator = ValueAnimator.ofInt(0, 100);
        animator.setDuration(duration);
        // Both listeners are added before start, so neither misses the first update or the end.
        animator.addUpdateListener(new ScanProgressUpdater(this, 1));
        animator.addListener(this.scanListener);
        animator.start();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // The scan of a view that is gone stops. Its listeners go first, because a cancel also
        // ends the animation, which would finish the scan.
        animator.removeAllListeners();
        animator.cancel();
    }

    /**
     * Left empty: a back press handled here neither navigates nor stops the animator.
     */
    @Override
    public final void onBackPressed() {
    }
}
