package easing;

import com.daimajia.easing.BaseEasingMethod;

/**
 * Quadratic Easing - acceleration until halfway, then deceleration
 */
public final class QuadEaseInOut extends BaseEasingMethod {

    public QuadEaseInOut(float duration) {
        super(duration);
    }

    // -----------------------------------------------------------------------
    /**
     * Easing equation function for an acceleration until halfway, then a deceleration.
     *
     * @param t		Current time.
     * @param b		Starting value.
     * @param c		Change needed in value.
     * @param d		Duration.
     * @return		The eased value.
     */
    @Override
    public final Float calculate(float t, float b, float c, float d) {
        // The assignment also rescales t, so the first-half product below multiplies temp by the
        // same rescaled time.
        float temp = (t /= d / 2);
        if (temp < 1) return c / 2 * temp * t + b;

        // The pre-decrement shifts temp down by one before the second-half parabola is evaluated.
        return -c / 2 * ((--temp) * (temp - 2) - 1) + b;
    }

}
