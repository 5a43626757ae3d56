/*
 * Checks MultiCallback in two uses: built with 8 as a task completion callback that logs failures,
 * and built with 0 as a reader of a thread entry from JSON.
 */
package app.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.util.JsonReader;
import android.util.Log;

import com.google.android.gms.tasks.Tasks;

import java.io.StringReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MultiCallbackTest {
    @Test
    public void failedTokenFetchIsLoggedAsWarning() {
        MultiCallback callback = new MultiCallback(8);
        callback.onComplete(Tasks.forResult("token"));
        assertTrue(ShadowLog.getLogsForTag("TAGoooo").isEmpty());

        // A failed task logs one warning that carries the task's own exception, so its message
        // survives.
        callback.onComplete(Tasks.forException(new IllegalStateException("offline")));
        ShadowLog.LogItem item = ShadowLog.getLogsForTag("TAGoooo").get(0);
        assertEquals(Log.WARN, item.type);
        assertEquals("offline", item.throwable.getMessage());
    }

    @Test
    public void threadEntryListsEveryMissingProperty() {
        JsonReader reader = new JsonReader(new StringReader("{\"name\":\"main\",\"extra\":1}"));
        // The unknown extra key is passed over. Both missing properties, importance and frames,
        // are named in one message separated by a space, instead of failing at the first.
        IllegalStateException e = assertThrows(IllegalStateException.class, () -> new MultiCallback(0).readFrom(reader));
        assertEquals("Missing required properties: importance frames", e.getMessage());
    }
}
