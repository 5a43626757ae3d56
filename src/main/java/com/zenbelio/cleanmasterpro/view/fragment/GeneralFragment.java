/*
 * Binds the home screen, starts the memory-usage animation and follows the activity's
 * MainViewModel for a function asked for from outside. Card and button taps go to listener classes
 * built with this fragment and a kind number. startFunction navigates to the scan screen with the
 * job name. refresh later hides the prompt and the permission panel through the main-thread
 * handler; on its instant path it also clears the selected function, which the observer turns into
 * a hidden prompt.
 */
package com.zenbelio.cleanmasterpro.view.fragment;

import android.animation.ValueAnimator;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

import com.zenbelio.cleanmasterpro.R;

import java.util.concurrent.Callable;

import ads.NotificationUtils;
import app.databinding.MainBaseBinding;
import app.scan.ui.GeneralActionClickListener;
import app.scan.ui.GeneralCardClickListener;
import app.scan.ui.GeneralNavClickListener;
import app.scan.ui.GeneralPermissionClickListener;
import app.scan.ui.JunkPermissionHideListener;
import app.scan.ui.PercentProgressListener;
import kotlin.jvm.internal.Ref;
import viewmodel.MainViewModel;

/**
 * Home screen: the function cards, the memory figure, the prompt for a function asked for from
 * outside (notification, shortcut) and the junk storage-permission panel.
 */
public final class GeneralFragment extends Fragment {
    public MainBaseBinding binding;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public final MainViewModel getViewModel() {
        // Scoped to the activity, so every call returns the same MainViewModel that the activity
        // and its other fragments share.
        return new ViewModelProvider(requireActivity()).get(MainViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // binding is set here and used from onViewCreated on; it is null before this runs.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_general, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Three listener classes each serve three views, told apart only by the kind number passed
        // with this fragment.
        binding.boosterCard.setOnClickListener(new GeneralActionClickListener(this, 0));
        binding.spamCard.setOnClickListener(new GeneralActionClickListener(this, 1));
        binding.skipButton.setOnClickListener(new GeneralActionClickListener(this, 2));
        binding.cpuCard.setOnClickListener(new GeneralCardClickListener(this, 0));
        binding.optimizerCard.setOnClickListener(new GeneralCardClickListener(this, 1));
        binding.backUniversalButton.setOnClickListener(new GeneralCardClickListener(this, 2));
        binding.optimizeButton.setOnClickListener(new GeneralNavClickListener(this, 0));
        binding.batteryCard.setOnClickListener(new GeneralNavClickListener(this, 1));
        binding.openDrawerButton.setOnClickListener(new GeneralNavClickListener(this, 2));
        binding.junkCard.setOnClickListener(new GeneralPermissionClickListener(this, 0));
        binding.universalButton.setOnClickListener(new GeneralPermissionClickListener(this, 1));
        binding.junkProvideButton.setOnClickListener(new GeneralPermissionClickListener(this, 2));

        // Share of the memory in use, shown when the memory animation ends.
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        ((ActivityManager) requireContext().getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(memoryInfo);
        // Multiplying before dividing keeps the long arithmetic from truncating to 0: 4000 MB
        // total and 1000 MB free give 3000 * 100 / 4000 = 75. A zero total gives 0 instead of
        // dividing by zero.
        int percent = memoryInfo.totalMem > 0 ? (int) ((memoryInfo.totalMem - memoryInfo.availMem) * 100 / memoryInfo.totalMem) : 0;
        // The target sits in a mutable box because PercentProgressListener receives the same
        // object along with the percent.
        Ref.FloatRef progress = new Ref.FloatRef();
        progress.element = percent / 100f;
        ValueAnimator animator = ValueAnimator.ofFloat(0f, progress.element).setDuration(1000L);
        // Each frame feeds the animated fraction, from 0 up to 0.75 in the example, to the memory
        // view.
        animator.addUpdateListener(animation -> binding.memoryAnim.setProgress((Float) animation.getAnimatedValue()));
        animator.addListener(new PercentProgressListener(this, percent, progress));
        animator.start();

        // Observed with the view's lifecycle, so updates stop when the view is destroyed and
        // resume if it is recreated.
        getViewModel().getSelectedFunction().observe(getViewLifecycleOwner(), this::showFunctionPrompt);
    }

    /** Shows the prompt for a function asked for from outside, or hides it when there is none. */
    private void showFunctionPrompt(String function) {
        int title;
        // Comparing against the literal handles a null value; null, "" and any other string fall
        // through to the hiding branch.
        if ("boost_function".equals(function)) {
            title = R.string.ram_going_full;
        } else if ("cpu_function".equals(function)) {
            title = R.string.phone_is_hot;
        } else if ("battery_function".equals(function)) {
            title = R.string.battery_low;
        } else if ("optimize_function".equals(function)) {
            title = R.string.optimizer;
        } else if ("junk_function".equals(function)) {
            title = R.string.detect_junk_file;
        } else {
            binding.universalPushLayout.setVisibility(View.GONE);
            return;
        }
        binding.universalText.setText(title);
        binding.universalPushLayout.setVisibility(View.VISIBLE);
    }

    /** Opens the scan screen of a function while the home screen is the current destination. */
    public final void startFunction(String jobName) {
        NavController navController = NavHostFragment.findNavController(this);
        NavDestination destination = navController.getCurrentDestination();
        // Navigating with this action from any other destination would fail, so a second tap after
        // leaving home is ignored.
        if (destination != null && destination.getId() == R.id.generalFragment) {
            Bundle bundle = new Bundle();
            bundle.putString("jobName", jobName);
            navController.navigate(R.id.action_generalFragment_to_scanFragment, bundle);
        }
    }

    /** Starts junk when storage may be read and written, or else shows the permission panel. */
    public final void startJunkFunction() {
        // Both read and write must be granted; if either is missing, the panel is shown.
        if (ContextCompat.checkSelfPermission(requireContext(), "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(requireContext(), "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
            startFunction("junk_function");
        } else {
            // Alpha is reset because the animated refresh fades the panel to 0.
            binding.junkPermissionLayout.setAlpha(1f);
            binding.junkPermissionLayout.setVisibility(View.VISIBLE);
        }
    }

    /** After the delay, hides the prompt and the permission panel and drops the asked-for function. */
    public final void refresh(boolean animated, long delayMs) {
        // Runs later on the main looper; the view may be gone by then, so nothing is touched
        // without it.
        handler.postDelayed(() -> {
            if (getView() == null) {
                return;
            }
            binding.universalPushLayout.setVisibility(View.GONE);
            if (animated) {
                // On this path the panel is left to JunkPermissionHideListener, and the selected
                // function is not cleared here.
                binding.junkPermissionLayout.animate().alpha(0f).setDuration(300L).setListener(new JunkPermissionHideListener(this));
            } else {
                binding.junkPermissionLayout.setVisibility(View.GONE);
                // Setting "" hides the prompt again through the observer, since showFunctionPrompt
                // treats it as no function.
                getViewModel().getSelectedFunction().setValue("");
            }
        }, delayMs);
    }

    /** Runs the task when notification access is granted, or else asks for it first. */
    public final void executeTask(Callable<?> task) throws Exception {
        if (NotificationUtils.isNotificationListenerEnabled(requireContext())) {
            // Exceptions from the task pass straight to the caller.
            task.call();
            return;
        }
        // The task is not kept, so it does not run once access is granted from the dialog until
        // executeTask is called again.
        AskPermissionDialogFragment dialog = new AskPermissionDialogFragment();
        dialog.permissionAction = Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS;
        // The dialog's listener opens the system's notification-access settings.
        dialog.listener = () -> startActivity(new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS));
        dialog.show(getChildFragmentManager(), AskPermissionDialogFragment.class.getName());
    }
}
