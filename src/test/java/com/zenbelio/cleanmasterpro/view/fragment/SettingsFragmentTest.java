/*
 * Launches MainActivity under Robolectric, opens the settings screen through the drawer and checks
 * what the screen shows and writes: the stored do-not-disturb window, the switch's preference, the
 * pinned shortcut and its toast, the back button and the storage permission dialog. Every test
 * calls open() first. open() builds the activity and asserts that navigation reached
 * settingsFragment. The screen reads and writes the application's default SharedPreferences, the
 * same store held in prefs. Tests therefore seed values before opening and read them back after
 * clicks. Main-looper idling after each navigation step lets posted work run before views are
 * looked up.
 */
package com.zenbelio.cleanmasterpro.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.SharedPreferences;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.TextView;

import androidx.navigation.Navigation;
import androidx.startup.InitializationProvider;

import com.google.android.material.navigation.NavigationView;
import com.karumi.dexter.DexterActivity;
import com.zenbelio.cleanmasterpro.R;
import com.zenbelio.cleanmasterpro.view.activity.MainActivity;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** The settings screen, opened from the drawer. */
@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
    /**
     * Kept so a test can drive the activity's lifecycle, such as pause and resume, after open()
     * has run.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void setUp() {
        // Registers the androidx.startup provider under this authority before any activity exists,
        // so its initializers run first, as they would at app start.
        Robolectric.setupContentProvider(InitializationProvider.class, "com.zenbelio.cleanmasterpro.androidx-startup");
    }

    private void open() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // Runs the work the activity posted during start-up before the drawer menu is used.
        shadowOf(Looper.getMainLooper()).idle();
        ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_settings, 0);
        // The destination change only shows once posted main-thread work has run.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.settingsFragment, Navigation.findNavController(activity, R.id.nav_host_fragment).getCurrentDestination().getId());
    }

    @Test
    public void showsTheStoredDoNotDisturbWindow() {
        open();
        assertEquals("22:00 - 08:00", ((TextView) activity.findViewById(R.id.tv_time_dnd)).getText().toString());
        // The window is stored as two ints of the form hhmm. For example, 2130 shows as 21:30 and
        // 715 as 07:15, with the hour padded to two digits.
        prefs.edit().putInt("not dissturb start", 2130).putInt("not dissturb end", 715).apply();
        // The text is only compared after a pause and a resume, so the screen is expected to read
        // the window again when it resumes.
        controller.pause().resume();
        assertEquals("21:30 - 07:15", ((TextView) activity.findViewById(R.id.tv_time_dnd)).getText().toString());
    }

    @Test
    public void switchFlipsDoNotDisturb() {
        open();
        activity.findViewById(R.id.swDND).performClick();
        // Each read uses the opposite of the expected value as its default, so the check fails
        // unless the click actually wrote the key. The first click turns the setting off and the
        // second turns it back on.
        assertFalse(prefs.getBoolean("not dissturb", true));
        activity.findViewById(R.id.swDND).performClick();
        assertTrue(prefs.getBoolean("not dissturb", false));
    }

    @Test
    public void shortcutRowPinsAShortcutToTheMainScreen() {
        open();
        activity.findViewById(R.id.ll_create_shortcut).performClick();
        // Robolectric's ShortcutManager keeps pinned shortcuts in memory, so the pin request made
        // by the row can be read back here.
        List<ShortcutInfo> pinned = app.getSystemService(ShortcutManager.class).getPinnedShortcuts();
        assertEquals(1, pinned.size());
        assertEquals(MainActivity.class.getName(), pinned.get(0).getIntent().getComponent().getClassName());
        // The expected toast is the format string filled in with the app name.
        assertEquals(app.getString(R.string.notification_created_shortcut, app.getString(R.string.app_name)),
                ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backReturnsHome() {
        open();
        activity.findViewById(R.id.back_settings_btn).performClick();
        // Lets the back navigation finish before the destination is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.generalFragment, Navigation.findNavController(activity, R.id.nav_host_fragment).getCurrentDestination().getId());
    }

    @Test
    public void grantingStorageInTheDialogRunsTheWaitingTask() {
        // Seeded false so the last check can only pass if granting the permission makes the
        // waiting task set the key. The dialog is expected to be showing as soon as the activity
        // opens.
        prefs.edit().putBoolean("scan isntall apk", false).apply();
        open();
        AskPermissionDialogFragment dialog = (AskPermissionDialogFragment)
                activity.getSupportFragmentManager().findFragmentByTag("AskPermissionDialogFragment");
        assertEquals(app.getString(R.string.storage_access_grant_txt), dialog.messageView.getText().toString());
        // The first action dismisses the dialog and starts the permission request. The preference
        // is still false right after it.
        dialog.getDialog().findViewById(R.id.tv_action_1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isAdded());
        assertFalse(prefs.getBoolean("scan isntall apk", true));

        // Dexter asks for permissions from its own activity, so the intent it started is built
        // into that activity here.
        DexterActivity system = Robolectric.buildActivity(DexterActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(system).getLastRequestedPermission();
        // Grants the permissions in the shadow application first, so permission checks made from
        // the result see them as held.
        shadowOf(app).grantPermissions(request.requestedPermissions);
        // 0 is PackageManager.PERMISSION_GRANTED, one entry per requested permission, so the array
        // assumes two permissions were asked for.
        system.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {0, 0});
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(prefs.getBoolean("scan isntall apk", false));
    }
}
