/*
 * A holder that cannot be instantiated, for the Extractor interface, which reads one version
 * string from a Context.
 */
package platforminfo;

import android.content.Context;

/** Versions of the libraries and platform that the user agent names. */
public final class LibraryVersions {
    private LibraryVersions() {
    }

    /** Reads one version value from the app's context. */
    public interface Extractor {
        String extract(Context context);
    }
}
