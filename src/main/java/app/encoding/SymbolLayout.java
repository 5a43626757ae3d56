/*
 * Holds one DataMatrix symbol's sizes as plain final fields. lookup builds one from ZXing's symbol
 * table for a codeword count, shape and size bounds. errorLevel and rowHeight derive the block
 * count and block length from those fields. Instances never change after construction.
 */
package app.encoding;

import com.google.zxing.Dimension;
import com.google.zxing.datamatrix.encoder.SymbolInfo;
import com.google.zxing.datamatrix.encoder.SymbolShapeHint;

/**
 * Size and error-correction layout of one DataMatrix symbol: its data and error codewords, its
 * data regions and how the codewords split into Reed-Solomon blocks.
 */
public class SymbolLayout {
    public final int dataCapacity;
    public final int errorCodewords;
    public final int matrixWidth;
    public final int matrixHeight;
    public final int dataRegions;
    /**
     * These give the data and error lengths of the first interleaved block. The derived counts
     * below assume every block has that length.
     */
    public final int rsBlockData;
    public final int rsBlockError;
    /**
     * True whenever the symbol's width and height differ.
     */
    public final boolean rectangular;

    public SymbolLayout(int dataCapacity, int errorCodewords, int matrixWidth, int matrixHeight,
                        int dataRegions, int rsBlockData, int rsBlockError, boolean rectangular) {
        this.dataCapacity = dataCapacity;
        this.errorCodewords = errorCodewords;
        this.matrixWidth = matrixWidth;
        this.matrixHeight = matrixHeight;
        this.dataRegions = dataRegions;
        this.rsBlockData = rsBlockData;
        this.rsBlockError = rsBlockError;
        this.rectangular = rectangular;
    }

    /** Data codewords in the Reed-Solomon block n (counted from 1). */
    public int rowHeight(int n) {
        // Every block built here has the same length, so n does not change the result; lookup
        // hands the 144-wide symbol to another type.
        return rsBlockData;
    }

    /** Number of interleaved Reed-Solomon blocks. */
    public int errorLevel() {
        // For example, a capacity of 36 with blocks of 18 data codewords gives 2 blocks.
        return dataCapacity / rsBlockData;
    }

    /**
     * The smallest symbol of the given shape, within the size bounds (either may be null), that
     * holds count data codewords. Throws IllegalArgumentException when none does.
     */
    public static SymbolLayout lookup(int count, SymbolShapeHint shape, Dimension minSize, Dimension maxSize) {
        // The final true makes ZXing throw when no symbol fits, instead of returning null. That
        // lets the code below dereference info without a null check.
        SymbolInfo info = SymbolInfo.lookup(count, shape, minSize, maxSize, true);
        // The 144x144 symbol is the one whose blocks differ in length.
        if (info.getSymbolWidth() == 144) {
            return new Pdf417Config();
        }
        // Data area divided by region size on each axis, multiplied together. For example, a 32x32
        // data area made of 16x16 regions gives 2 × 2 = 4.
        int regions = (info.getSymbolDataWidth() / info.matrixWidth) * (info.getSymbolDataHeight() / info.matrixHeight);
        return new SymbolLayout(info.getDataCapacity(), info.getErrorCodewords(), info.matrixWidth,
                info.matrixHeight, regions, info.getDataLengthForInterleavedBlock(1),
                info.getErrorLengthForInterleavedBlock(1), info.getSymbolWidth() != info.getSymbolHeight());
    }
}
