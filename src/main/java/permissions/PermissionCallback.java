/*
 * Only logs the result of the request; the app carries on whether granted is true, false or null,
 * and kind is kept but unused.
 */
package permissions;

import android.util.Log;

import androidx.activity.result.ActivityResultCallback;

/**
 * Result of a permission request. Kind 18: the notification permission asked by the splash.
 */
public final class PermissionCallback implements ActivityResultCallback<Boolean> {
    private final int kind;

    public PermissionCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onActivityResult(Boolean granted) {
        Log.d("PermissionCallback", "notification permission granted: " + granted);
    }
}
