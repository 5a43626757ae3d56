/*
 * Normalizes the coefficient array once, at construction, by copying it without its leading zeros.
 */
package galois;

import java.util.Arrays;

/**
 * A polynomial over a {@link GaloisField}, its coefficients from the highest power down. Leading
 * zeros are dropped, so the zero polynomial is the single coefficient 0.
 */
public final class GaloisPoly {
    public final GaloisField field;
    public final int[] coefficients;

    public GaloisPoly(GaloisField field, int[] coefficients) {
        // An empty array stands for no polynomial at all, so it is rejected outright.
        if (coefficients.length == 0) {
            throw new IllegalArgumentException("No coefficients");
        }
        int first = 0;
        // The loop stops at the last index, so an all-zero input keeps one zero: {0, 0, 0} becomes
        // {0}, and {0, 3, 1} becomes {3, 1}.
        while (first < coefficients.length - 1 && coefficients[first] == 0) {
            first++;
        }
        this.field = field;
        this.coefficients = Arrays.copyOfRange(coefficients, first, coefficients.length);
    }
}
