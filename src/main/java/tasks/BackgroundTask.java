/*
 * run writes true to the static EventProcessor.enabled flag, so running any instance switches
 * event processing on for the whole process.
 */
package tasks;

import eventprocessing.EventProcessor;

/** Background jobs merged into one Runnable; kind 4 switches event processing on. */
public final class BackgroundTask implements Runnable {
    public final int kind;

    public BackgroundTask(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        EventProcessor.enabled = true;
    }
}
