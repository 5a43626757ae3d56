/*
 * Pins the home-screen shortcut from the settings row through DeviceUtils. requireActivity throws
 * IllegalStateException if the fragment is detached at click time. The kind argument has no
 * effect.
 */
package app.listeners;

import android.view.View;

import ads.DeviceUtils;

import com.zenbelio.cleanmasterpro.view.fragment.SettingsFragment;

/**
 * The settings row that pins a home-screen shortcut (kind 9).
 */
public final class ShortcutClickListener implements View.OnClickListener {
    public final SettingsFragment fragment;

    public ShortcutClickListener(SettingsFragment fragment, int kind) {
        // Only this kind is constructed.
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        DeviceUtils.createShortcut(fragment.requireActivity());
    }
}
