/*
 * Lets one Runnable class carry different delayed steps through a target object and a kind number.
 * Only kind 15 acts: it runs the target, which must then be a FetchCompleteListener. Any other
 * kind does nothing.
 */
package app.listeners;

import callback.FetchCompleteListener;

/**
 * Delayed steps of the app's screens. Kind 15: the junk-clean animation has ended, so the clean
 * itself runs.
 */
public final class CleanStartRunnable implements Runnable {
    private final Object target;
    private final int kind;

    public CleanStartRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        // The cast throws ClassCastException if a kind 15 runnable is built with a different
        // target type.
        switch (kind) {
            case 15:
                ((FetchCompleteListener) target).run();
                break;
        }
    }
}
