package easing;

import com.daimajia.easing.BaseEasingMethod;

/**
 * Quadratic Easing - simple acceleration
 * easeIn	Begins slowly and accelerates towards end.
 */
public final class QuadEaseIn extends BaseEasingMethod {

    public QuadEaseIn(float duration) {
        super(duration);
    }

    // -----------------------------------------------------------------------
    /**
     * Easing equation function for a simple acceleration over time: f(t) = c*(t/d)^2 + b.
     *
     * @param t		Current time.
     * @param b		Starting value.
     * @param c		Change needed in value.
     * @param d		Duration.
     * @return		The eased value.
     */
    @Override
    public final Float calculate(float t, float b, float c, float d) {
        // The compound assignment rescales t in place, so the second factor t reads the rescaled
        // value rather than the raw time.
        return c * (t /= d) * t + b;
    }

}
