/*
 * Handles a failed remote-config fetch. Every failure is logged at warning level with its stack
 * trace, whatever the kind. Nothing is retried and the splash goes on.
 */
package app.support;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * Failure of a task. Kind 13: the remote config fetch, which the splash only logs.
 */
public final class FailureListener implements OnFailureListener {
    private final int kind;

    public FailureListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onFailure(Exception e) {
        Log.w("FailureListener", "remote config fetch failed", e);
    }
}
