/*
 * Checks GaloisField.multiply against a shift-and-XOR reference for every pair of elements in
 * three fields, and checks the printed form of one field.
 */
package galois;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class GaloisFieldTest {
    /** Carry-less product reduced by the primitive polynomial, bit by bit. */
    private static int slowMultiply(int a, int b, GaloisField field) {
        int result = 0;
        // Walks b from its lowest bit and XORs in the current multiple of a for each set bit.
        for (; b != 0; b >>= 1) {
            if ((b & 1) != 0) {
                result ^= a;
            }
            a <<= 1;
            // Doubling can reach size. The XOR with primitive then clears that top bit and brings
            // a back below size, which holds when primitive has the size bit set.
            if (a >= field.size) {
                a ^= field.primitive;
            }
        }
        return result;
    }

    @Test
    public void multiplyMatchesPolynomialArithmetic() {
        for (GaloisField field : new GaloisField[]{GaloisField.FIELD_16, GaloisField.FIELD_256, GaloisField.FIELD_256_ALT}) {
            for (int a = 0; a < field.size; a++) {
                for (int b = 0; b < field.size; b++) {
                    // The message names the field and both operands, so a failure shows which
                    // product differs.
                    assertEquals(field + " " + a + "*" + b, slowMultiply(a, b, field), field.multiply(a, b));
                }
            }
        }
        assertEquals("GF(0x13,16)", GaloisField.FIELD_16.toString());
    }
}
