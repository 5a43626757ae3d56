/*
 * run writes false to the static DeviceUtils.shortcutRequested when kind is 5, and does nothing
 * for any other kind.
 */
package timers;

import ads.DeviceUtils;

/**
 * Clears a "done recently" flag when its time is up. Kind 5: the junk clean.
 */
public final class ResetRunnable implements Runnable {
    private final int kind;

    public ResetRunnable(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 5) {
            DeviceUtils.shortcutRequested = false;
        }
    }
}
