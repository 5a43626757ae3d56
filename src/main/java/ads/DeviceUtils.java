/*
 * Holds static state shared across the app and two helpers. One formats byte counts. The other
 * creates a home-screen shortcut, using the legacy launcher broadcast or the pinned-shortcut API
 * depending on the SDK level.
 */
package ads;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.zenbelio.cleanmasterpro.R;
import com.zenbelio.cleanmasterpro.view.activity.MainActivity;

import java.text.DecimalFormat;

public final class DeviceUtils {
    public static String status = "";
    public static boolean rewardEnabled;
    public static boolean shortcutRequested;
    /** Label of the app that was just installed or removed. */
    public static String apkName = "";

    public static final String formatBytes(long j) {
        // Zero or negative sizes give an empty string, which also keeps log10 away from zero and
        // negative input.
        if (j <= 0) {
            return "";
        }
        String[] strArr = {"B", "KB", "MB", "GB", "TB"};
        // The unit index is the floor of the log base 1024 of j. For example, 1,572,864 bytes
        // gives about 6.197 / 3.010, which is 2.06, so the index is 2. Then 1,572,864 / 1024² is
        // 1.5, so the result is "1.5 MB".
        int log10 = (int) (Math.log10((double) j) / Math.log10(1024.0d));
        return new DecimalFormat("#,##0.#").format(((double) j) / Math.pow(1024.0d, (double) log10)) + " " + strArr[log10];
    }

    public static final void createShortcut(FragmentActivity activity) {
        // Before Android O, the shortcut is requested with the launcher's INSTALL_SHORTCUT
        // broadcast, which carries the launch intent, label and icon. The launcher decides whether
        // to honour it.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            Intent intent = new Intent(activity, MainActivity.class);
            Intent intent2 = new Intent();
            // NEW_TASK with CLEAR_TOP opens MainActivity in its own task and clears any activities
            // above an existing instance.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent2.putExtra("android.intent.extra.shortcut.INTENT", intent);
            intent2.putExtra("android.intent.extra.shortcut.NAME", activity.getString(R.string.app_name));
            intent2.putExtra("android.intent.extra.shortcut.ICON_RESOURCE", Intent.ShortcutIconResource.fromContext(activity, com.zenbelio.cleanmasterpro.R.mipmap.ic_launcher));
            intent2.setAction("com.android.launcher.action.INSTALL_SHORTCUT");
            activity.sendBroadcast(intent2);
            return;
        }
        ShortcutManager shortcutManager = (ShortcutManager) activity.getSystemService(ShortcutManager.class);
        // On O and later, the pin request is made only when the launcher supports pinning. The
        // shortcut id is MainActivity's class name.
        if (shortcutManager.isRequestPinShortcutSupported()) {
            Intent intent3 = new Intent(activity, MainActivity.class);
            intent3.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent3.setAction("android.intent.action.MAIN");
            ShortcutInfo build = new ShortcutInfo.Builder(activity, MainActivity.class.getName()).setIcon(Icon.createWithResource(activity, com.zenbelio.cleanmasterpro.R.mipmap.ic_launcher)).setIntent(intent3).setShortLabel(activity.getString(R.string.app_name)).build();
            // The result intent is wrapped in an immutable broadcast PendingIntent, which the
            // system fires once the user confirms the pin.
            shortcutManager.requestPinShortcut(build, PendingIntent.getBroadcast(activity, 0, shortcutManager.createShortcutResultIntent(build), PendingIntent.FLAG_IMMUTABLE).getIntentSender());
        }
        // The legacy path returns before reaching this toast. On O and later the toast is shown
        // even when pinning is unsupported and no request was made.
        Toast.makeText(activity, activity.getString(com.zenbelio.cleanmasterpro.R.string.notification_created_shortcut, new Object[]{activity.getString(R.string.app_name)}), Toast.LENGTH_LONG).show();
    }
}
