/*
 * Locates the instrument folder under the app's cache directory and creates it when needed.
 */
package runtime;

import android.content.Context;

import com.facebook.FacebookSdk;

import java.io.File;

/** The folder where crash and analysis reports wait to be sent. */
public final class InstrumentFiles {
    /** Set once exception analysis is switched on. */
    public static volatile boolean enabled;

    private InstrumentFiles() {
    }

    /** The "instrument" folder in the app's cache, or null before the SDK has a context. */
    public static File getDirectory() {
        Context context = FacebookSdk.getApplicationContext();
        if (context == null) {
            return null;
        }
        File directory = new File(context.getCacheDir(), "instrument");
        // mkdirs is tried only when the folder is missing; if it fails the method returns null,
        // and the callers then write or send nothing.
        return directory.exists() || directory.mkdirs() ? directory : null;
    }
}
