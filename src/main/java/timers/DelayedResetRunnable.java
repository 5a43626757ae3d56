/*
 * run writes false to one static ScanState flag, chosen by the kind fixed at construction. A kind
 * other than 5 or 6 matches no case and changes nothing.
 */
package timers;

import state.ScanState;

/**
 * Clears a "done recently" flag when its time is up. Kind 5: battery saved; kind 6: phone boosted.
 */
public final class DelayedResetRunnable implements Runnable {
    private final int kind;

    public DelayedResetRunnable(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 5:
                ScanState.batterySaved = false;
                break;
            case 6:
                ScanState.phoneBoosted = false;
                break;
        }
    }
}
