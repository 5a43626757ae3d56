/*
 * Shows the settings screen: the do-not-disturb switch and its time range, a shortcut-creation row
 * and a back button. onCreateView inflates the binding, onViewCreated looks up the views and sets
 * their listeners, and onResume fills the time range text from NotificationPrefs, relying on
 * onViewCreated having found that view first. When either scan preference is false, onViewCreated
 * runs a matching task through requestStoragePermission, which runs it directly or after a
 * permission dialog.
 */
package com.zenbelio.cleanmasterpro.view.fragment;

import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import app.listeners.FragmentClickListener;
import app.listeners.PermissionCallback;
import app.listeners.ShortcutClickListener;
import com.zenbelio.cleanmasterpro.R;

import java.util.concurrent.Callable;

import app.scan.ui.DoNotDisturbToggleListener;
import app.scan.ui.SetScanUninstallFlagTask;

import app.support.ScanAppsTask;

import ads.NotificationPrefs;

import app.databinding.SettingsBaseBinding;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsFragment extends Fragment {
    public SettingsBaseBinding binding;
    public NavController navController;
    public LinearLayout createShortcutLayout;
    public SwitchCompat dndSwitch;
    public TextView timeDisturbText;

    /**
     * Runs the task at once if both storage permissions are already granted (0 is
     * PERMISSION_GRANTED). Otherwise it shows AskPermissionDialogFragment, whose listener runs
     * the task once the permissions are granted.
     */
    public final void requestStoragePermission(final Callable<Void> runnable) {
        try {
            // Below API 23 (M) permissions are granted at install time, so the task runs with no
            // check.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || (ContextCompat.checkSelfPermission(this.requireActivity(), "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this.requireActivity(), "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED)) {
                runnable.call();
                return;
            }
            final AskPermissionDialogFragment askPermissionDialogFragment = new AskPermissionDialogFragment();
            askPermissionDialogFragment.listener = new PermissionCallback(this, 9, runnable);
            askPermissionDialogFragment.permissionAction = "android.permission.READ_EXTERNAL_STORAGE";
            askPermissionDialogFragment.show(this.requireActivity().getSupportFragmentManager(), AskPermissionDialogFragment.class.getName());
        } catch (final Throwable t) {
            // Any throwable from the checks, the dialog or the task's call, checked exceptions
            // included, leaves this method unchecked and unwrapped.
            throw sneakyThrow(t);
        }
    }

    @Override
    public final View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        final SettingsBaseBinding mainViewModel = (SettingsBaseBinding)DataBindingUtil.inflate(layoutInflater, R.layout.fragment_settings, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(mainViewModel, "inflate(inflater, container, false)");
        // The binding is kept so onViewCreated can reach the back button.
        this.binding = mainViewModel;
        final View r = mainViewModel.getRoot();
        Intrinsics.checkNotNullExpressionValue(r, "mSettingsBinding.root");
        return r;
    }

    @Override
    @SuppressLint({"SetTextI18n"})
    public final void onResume() {
        super.onResume();
        final TextView textView = this.timeDisturbText;
        if (textView != null) {
            // Times are stored as HHMM integers and split by dividing by 100 for hours and taking
            // the remainder for minutes. With the defaults, 2200 becomes 22 and 0, giving 22:00,
            // and 800 becomes 8 and 0, giving 08:00; a stored 930 would show as 09:30.
            final int i = NotificationPrefs.prefs.getInt("not dissturb start", 2200);
            final int j = i / 100;
            final int k = i % 100;
            StringBuilder sb = new StringBuilder();
            sb.append(String.format("%02d", Integer.valueOf(j)));
            sb.append(":");
            sb.append(String.format("%02d", Integer.valueOf(k)));
            final String string = sb.toString();
            final int l = NotificationPrefs.prefs.getInt("not dissturb end", 800);
            final int i2 = l / 100;
            final int i3 = l % 100;
            StringBuilder sb2 = new StringBuilder();
            sb2.append(String.format("%02d", Integer.valueOf(i2)));
            sb2.append(":");
            sb2.append(String.format("%02d", Integer.valueOf(i3)));
            // Displays the range as start, then end, for example 22:00 - 08:00.
            textView.setText(string + " - " + sb2.toString());
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mTimeDisturb");
        throw null;
    }

    @Override
    public final void onViewCreated(final View view, final Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // The controller is looked up from the view, so this is the first point at which
        // navigation is available.
        this.navController = Navigation.findNavController(view);
        final View viewById = view.findViewById(R.id.ll_create_shortcut);
        Intrinsics.checkNotNullExpressionValue(viewById, "view.findViewById(R.id.ll_create_shortcut)");
        this.createShortcutLayout = (LinearLayout)viewById;
        final View viewById2 = view.findViewById(R.id.ll_dissturb);
        Intrinsics.checkNotNullExpressionValue(viewById2, "view.findViewById(R.id.ll_dissturb)");
        final LinearLayout linearLayout = (LinearLayout)viewById2;
        final View viewById3 = view.findViewById(R.id.tv_time_dnd);
        Intrinsics.checkNotNullExpressionValue(viewById3, "view.findViewById(R.id.tv_time_dnd)");
        this.timeDisturbText = (TextView)viewById3;
        final View viewById4 = view.findViewById(R.id.swDND);
        Intrinsics.checkNotNullExpressionValue(viewById4, "view.findViewById(R.id.swDND)");
        (this.dndSwitch = (SwitchCompat)viewById4).setChecked(NotificationPrefs.prefs.getBoolean("not dissturb", true));
        final SwitchCompat dndSwitch = this.dndSwitch;
        if (dndSwitch != null) {
            dndSwitch.setOnClickListener(new DoNotDisturbToggleListener());
            final LinearLayout createShortcutLayout = this.createShortcutLayout;
            if (createShortcutLayout != null) {
                createShortcutLayout.setOnClickListener(new ShortcutClickListener(this, 9));
                final SettingsBaseBinding binding = this.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mSettingsBinding");
                    throw null;
                }
                binding.backButton.setOnClickListener(new FragmentClickListener(this, 7));
                // When the "scan isntall apk" preference is false, the app scan task is run, or
                // queued behind the permission dialog. Because this runs in onViewCreated, it
                // repeats every time the view is created while the preference stays false.
                if (!NotificationPrefs.prefs.getBoolean("scan isntall apk", true)) {
                    try {
                        this.requestStoragePermission(new ScanAppsTask(1));
                    } catch (final Exception ex) {
                        ex.printStackTrace();
                    }
                }
                NotificationPrefs.prefs.getBoolean("scan uninstaill apk", true);
                // Same pattern for the uninstall preference, with SetScanUninstallFlagTask as the
                // task.
                if (!NotificationPrefs.prefs.getBoolean("scan uninstaill apk", true)) {
                    try {
                        this.requestStoragePermission(new SetScanUninstallFlagTask());
                    } catch (final Exception ex2) {
                        ex2.printStackTrace();
                    }
                }
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("mCreateShortCut");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mSwDisturb");
        throw null;
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown unchanged. At
        // the call site T is inferred as RuntimeException, so no throws clause is needed there.
        throw (T) thrown;
    }
}
