/*
 * When run with kind 3, sets ScanState.cpuCooled back to false; any other kind leaves all state
 * untouched.
 */
package cooldown;

import state.ScanState;

/**
 * Clears a "done recently" flag when its time is up. Kind 3: CPU cooled.
 */
public final class CooldownRunnable implements Runnable {
    private final int kind;

    public CooldownRunnable(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 3) {
            ScanState.cpuCooled = false;
        }
    }
}
