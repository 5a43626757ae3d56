/*
 * A row holder with two public fields that callers fill in after construction. The constructor
 * sets neither field, so both start null.
 */
package app.model;

import android.graphics.drawable.Drawable;

/**
 * One row of the app lists on the result screens: the app's label and icon.
 */
public final class AppInfo {
    public String appName;
    public Drawable icon;

    /** The mappers pass 0; the value is not used. */
    public AppInfo(int unused) {
    }
}
