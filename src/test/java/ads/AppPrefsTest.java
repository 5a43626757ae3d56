/*
 * Checks that isFirstRun answers true once and false afterwards, even from a new AppPrefs over the
 * same application. This shows the answer is stored outside the instance.
 */
package ads;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppPrefsTest {
    @Test
    public void firstRunIsTrueOnlyOnce() {
        AppPrefs prefs = new AppPrefs(RuntimeEnvironment.getApplication());
        assertTrue(prefs.isFirstRun());
        assertFalse(prefs.isFirstRun());
        assertFalse(new AppPrefs(RuntimeEnvironment.getApplication()).isFirstRun());
    }
}
