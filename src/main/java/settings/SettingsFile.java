/*
 * Pairs an Android Context with a file name; both are fixed at construction and are read directly
 * as public fields.
 */
package settings;

import android.content.Context;

/**
 * A JSON settings file in the app's private files.
 */
public final class SettingsFile {
    public final Context context;
    public final String fileName;

    public SettingsFile(Context context, String fileName) {
        this.context = context;
        this.fileName = fileName;
    }
}
