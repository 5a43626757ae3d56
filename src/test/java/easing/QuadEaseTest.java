/*
 * Checks that the three quadratic curves run from 10 to 110 and hit their midpoints. Ease-in gives
 * 10 + 100·0.25 = 35, ease-out gives 10 + 100·0.75 = 85, and in-out gives 10 + 100·0.5 = 60.
 */
package easing;

import static org.junit.Assert.assertEquals;

import com.daimajia.easing.BaseEasingMethod;

import org.junit.Test;

public class QuadEaseTest {
    private static void assertCurve(BaseEasingMethod easing, float half) {
        // From 10 to 110 over 1000 ms, read at 0, half and full duration.
        assertEquals(10f, easing.evaluate(0f, 10, 110), 1e-3f);
        assertEquals(half, easing.evaluate(0.5f, 10, 110), 1e-3f);
        assertEquals(110f, easing.evaluate(1f, 10, 110), 1e-3f);
    }

    @Test
    public void eachCurveRunsFromStartToEndOverItsDuration() {
        assertCurve(new QuadEaseIn(1000), 35f);
        assertCurve(new QuadEaseOut(1000), 85f);
        assertCurve(new QuadEaseInOut(1000), 60f);
        // For in-out, t = 0.25 falls in the first half: 2·0.25² = 0.125, so the value is 10 + 12.5
        // = 22.5.
        assertEquals(22.5f, new QuadEaseInOut(1000).evaluate(0.25f, 10, 110), 1e-3f);
    }
}
