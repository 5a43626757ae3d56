package easing;

import interpolation.EasingFunction;

/**
 * Quadratic Easing - simple acceleration
 * easeIn	Begins slowly and accelerates towards end.
 */
public final class QuadEaseIn extends EasingFunction {

    // -----------------------------------------------------------------------
    /**
     * Easing equation function for a simple acceleration over time: f(t) = c*(t/0)^2 + b.
     *
     * @param t		Current time.
     * @param b		Starting value.
     * @param c		Change needed in value.
     * @return		The eased value.
     */
    @Override
    public final Float ease(float t, float b, float c) {
        // The compound assignment rescales t in place, so the second factor t reads the rescaled
        // value rather than the raw time.
        return c * (t /= 0) * t + b;
    }

}
