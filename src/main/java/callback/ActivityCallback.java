/*
 * Holds the screen that started a LoadAppsTask, as an untyped owner, so the task's result can be
 * sent back to it.
 */
package callback;

import app.appinfo.LoadAppsTask;

/**
 * Hands the screen that started a LoadAppsTask to the task's result.
 */
public final class ActivityCallback implements LoadAppsTask.LoadCallback {
    public final Object owner;

    public ActivityCallback(Object owner) {
        this.owner = owner;
    }
}
