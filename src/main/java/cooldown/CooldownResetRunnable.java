/*
 * When run with kind 4, clears ScanState.phoneOptimized; any other kind does nothing.
 */
package cooldown;

import state.ScanState;

/**
 * Clears a "done recently" flag when its time is up. Kind 4: phone optimized.
 */
public final class CooldownResetRunnable implements Runnable {
    private final int kind;

    public CooldownResetRunnable(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 4) {
            ScanState.phoneOptimized = false;
        }
    }
}
