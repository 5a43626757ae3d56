/*
 * Records the charger state in NotificationPrefs when power is connected or disconnected. Any
 * other broadcast action leaves the stored state unchanged.
 */
package battery;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import ads.NotificationPrefs;

/**
 * Keeps the stored power state in step with the charger being plugged in or out.
 */
public final class BatteryReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_POWER_CONNECTED.equals(intent.getAction())) {
            NotificationPrefs.setPowerConnected(true);
        } else if (Intent.ACTION_POWER_DISCONNECTED.equals(intent.getAction())) {
            NotificationPrefs.setPowerConnected(false);
        }
    }
}
