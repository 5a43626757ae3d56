/*
 * Builds exponent and logarithm tables for a binary Galois field of power-of-two size from a
 * primitive polynomial, then multiplies elements by adding their logarithms. Several shared fields
 * are predefined as constants, and each field also holds a zero polynomial.
 */
package galois;

import util.Utils;

public final class GaloisField {
    public static final GaloisField FIELD_4096 = new GaloisField(0x1069, 4096, 1);

    public static final GaloisField FIELD_1024 = new GaloisField(0x409, 1024, 1);

    public static final GaloisField FIELD_64 = new GaloisField(0x43, 64, 1);

    public static final GaloisField FIELD_16 = new GaloisField(0x13, 16, 1);

    public static final GaloisField FIELD_256 = new GaloisField(0x11D, 256, 0);
    public static final GaloisField FIELD_256_ALT = new GaloisField(0x12D, 256, 1);

    public final int[] expTable;
    public final int[] logTable;
    public final GaloisPoly zero;
    public final int size;
    public final int primitive;
    public final int generatorBase;

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("GF(0x");
        sb.append(Integer.toHexString(primitive));
        sb.append(',');
        return Utils.appendIntThenChar(sb, size, ')');
    }

    /** multiply two numbers in this field */
    public final int multiply(int a, int b) {
        // Zero has no logarithm, so a zero factor returns 0 before the tables are read.
        if (a == 0 || b == 0) return 0;
        // Logs add modulo size-1, the generator's period; in FIELD_16, 2 (log 1) times 8 (log 3)
        // gives expTable[4], which is 3.
        return expTable[(logTable[a] + logTable[b]) % (size - 1)];
    }

    public GaloisField(int primitive, int size, int generatorBase) {
        this.primitive = primitive;
        this.size = size;
        this.generatorBase = generatorBase;

        expTable = new int[size];
        logTable = new int[size];
        // powers of the generator, reduced by the primitive polynomial
        int x = 1;
        for (int i = 0; i < size; i++) {
            expTable[i] = x;
            x <<= 1;
            // Overflowing the field width means reducing by the primitive polynomial; in FIELD_16,
            // 8 shifts to 16, XOR 0x13 and mask 15 give 3.
            if (x >= size) {
                x ^= primitive;
                x &= size - 1;
            }
        }
        // Stops at size-1 because expTable[size-1] wraps back to 1 (FIELD_16's expTable[15] is 1),
        // which would overwrite logTable[1].
        for (int i = 0; i < size - 1; i++) {
            logTable[expTable[i]] = i;
        }

        zero = new GaloisPoly(this, new int[]{0});
        new GaloisPoly(this, new int[]{1});
    }
}
