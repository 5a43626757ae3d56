/*
 * When run, handles each ticked junk item. App caches (type 1) are not deleted; they get a
 * timestamp key so the cache scan can tell they were just cleaned. Other items with a path are
 * deleted as files. The fragment argument is not stored.
 */
package callback;

import android.content.SharedPreferences;

import com.zenbelio.cleanmasterpro.view.fragment.ScanResultJunkFragment;

import java.io.File;
import java.util.List;

import ads.NotificationPrefs;
import junk.GroupChild;

/**
 * Runs when the junk-clean animation ends: deletes the ticked files and stamps each ticked app
 * cache with the time of its clean, which the cache scan reads back.
 */
public final class FetchCompleteListener implements Runnable {
    public final List<GroupChild> items;

    public FetchCompleteListener(ScanResultJunkFragment fragment, List<GroupChild> items) {
        this.items = items;
    }

    @Override
    public final void run() {
        SharedPreferences.Editor editor = NotificationPrefs.prefs.edit();
        for (GroupChild item : items) {
            // Type 1 items are only stamped, so a type 1 item with a path keeps its file.
            if (item.type == 1) {
                editor.putLong("package clean cache_" + item.packageName, System.currentTimeMillis());
            } else if (item.path != null) {
                // The result of delete is ignored, so a file that cannot be removed is skipped
                // silently.
                new File(item.path).delete();
            }
        }
        // One editor collects every stamp and applies them together once the loop has finished.
        editor.apply();
    }
}
