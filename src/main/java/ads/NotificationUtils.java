/*
 * Provides two checks used around notifications. One asks whether this app is among the enabled
 * notification listeners in secure settings. The other asks whether the current time lies outside
 * the quiet hours stored in NotificationPrefs.prefs.
 */
package ads;

import android.content.ComponentName;
import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.Calendar;

public final class NotificationUtils {
    public static boolean isNotificationListenerEnabled(Context context) {
        try {
            String packageName = context.getApplicationContext().getPackageName();
            // The setting is a colon-separated list of flattened component names. Matching is by
            // package only, so any listener component of this app counts.
            String string = Settings.Secure.getString(context.getContentResolver(), "enabled_notification_listeners");
            if (TextUtils.isEmpty(string)) {
                return false;
            }
            for (String str : string.split(":")) {
                ComponentName unflattenFromString = ComponentName.unflattenFromString(str);
                if (unflattenFromString != null && TextUtils.equals(packageName, unflattenFromString.getPackageName())) {
                    return true;
                }
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    // Times are HHMM values; a range past midnight is shifted by 2400.
    // Returns true outside the quiet hours or when they are switched off.
    public static boolean isDoNotDisturb() {
        Calendar calendar = Calendar.getInstance();
        // Hours times 100 plus minutes gives the HHMM form, so 21:45 becomes 2145.
        int hours = calendar.get(Calendar.HOUR_OF_DAY) * 100;
        int now = calendar.get(Calendar.MINUTE) + hours;
        int start = NotificationPrefs.prefs.getInt("not dissturb start", 2200);
        int end = NotificationPrefs.prefs.getInt("not dissturb end", 800);
        // With the defaults of 2200 and 800, end becomes 3200. At 01:30, now is 130, which is
        // below start, so it becomes 2530; that lies in [2200, 3200), so the result is false
        // unless the switch is off. At 12:00, now becomes 3600, which is at or past end, so the
        // result is true.
        if (end < start) {
            end += 2400;
        }
        if (now < start) {
            now += 2400;
        }
        return now < start || now >= end || !NotificationPrefs.prefs.getBoolean("not dissturb", true);
    }
}
