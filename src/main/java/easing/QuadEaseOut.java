package easing;

import com.daimajia.easing.BaseEasingMethod;

/**
 * Quadratic Easing - simple deceleration
 */
public final class QuadEaseOut extends BaseEasingMethod {

    public QuadEaseOut(float duration) {
        super(duration);
    }

// -----------------------------------------------------------------------

    /**
     * Easing equation function for a simple deceleration over time: f(t) = -c*(t/d)*((t/d)-2) + b.
     *
     * @param t		Current time.
     * @param b		Starting value.
     * @param c		Change needed in value.
     * @param d		Duration.
     * @return		The eased value.
     */
    @Override
    public final Float calculate(float t, float b, float c, float d) {
        // t is rescaled in place first, so the following (t - 2) reads the rescaled value, not the
        // raw time.
        return -c * (t /= d) * (t - 2) + b;
    }

}
