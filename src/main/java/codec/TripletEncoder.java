/*
 * Turns characters into C40, Text or X12 values and packs every three values into two codewords.
 * encode reads the context's characters one by one and lets the subclass append each character's
 * values to a buffer. After each character it checks how many codewords the symbol would then
 * hold. At the message end it hands characters back until the buffer's length suits the space
 * left; before that, it stops at a triplet boundary once ModeSelector.lookAhead prefers another
 * encodation. finish then writes the triplets and any unlatch, and always sets lastMode to 0.
 */
package codec;

import app.encoding.ModeSelector;
import app.encoding.EncoderContext;
import app.encoding.EncodingStep;

/**
 * Base of the DataMatrix encodations that pack three values into two codewords (C40, Text, X12).
 * A subclass maps characters to values; this class packs them and ends the encodation.
 */
public abstract class TripletEncoder implements EncodingStep {
    /** The encodation written: 1 C40, 2 Text, 3 X12. */
    public abstract int getMode();

    /** Appends the values for c and returns how many it appended. */
    public abstract int encodeChar(char c, StringBuilder sb);

    @Override
    public void encode(EncoderContext context) {
        // Holds values not yet written; only whole triplets become codewords, so the buffer's
        // length modulo 3 decides how the encodation can end.
        StringBuilder buffer = new StringBuilder();
        while (context.hasMoreChars()) {
            char c = context.currentChar();
            context.position++;
            int lastCharSize = encodeChar(c, buffer);
            // Codewords used if the buffer were written now, counting only full triplets: 5
            // codewords already written and 7 buffered values give 5 + 2*2 = 9.
            int codewords = context.codewordCount() + (buffer.length() / 3) * 2;
            context.ensureCodewords(codewords);
            int available = context.layout.dataCapacity - codewords;
            if (!context.hasMoreChars()) {
                // A last triplet holding one value is not allowed (two are, when exactly two
                // codewords remain): characters are handed back to the next encodation instead.
                if (buffer.length() % 3 == 2 && available != 2) {
                    lastCharSize = backtrack(context, buffer, lastCharSize);
                }
                // A single leftover value is kept only when exactly one codeword remains and the
                // last character took at most three values, so finish can hand that character on
                // as one codeword; otherwise characters keep being handed back.
                while (buffer.length() % 3 == 1 && (lastCharSize > 3 || available != 1)) {
                    lastCharSize = backtrack(context, buffer, lastCharSize);
                }
                break;
            }
            // Leaving is considered only at a triplet boundary, so no values are stranded in the
            // buffer when the next encodation takes over.
            if (buffer.length() % 3 == 0
                    && ModeSelector.lookAhead(context.message, context.position, getMode()) != getMode()) {
                context.lastMode = 0;
                break;
            }
        }
        finish(context, buffer);
    }

    /** Drops the last character's values, steps back over it and returns the size of the one before. */
    private int backtrack(EncoderContext context, StringBuilder buffer, int lastCharSize) {
        buffer.setLength(buffer.length() - lastCharSize);
        context.position--;
        // Fewer codewords may fit a smaller symbol.
        context.layout = null;
        // Re-encodes the previous character into a scratch builder only to learn how many values
        // it took; at position 0 there is no previous character, so 0 is returned.
        return context.position > 0 ? encodeChar(context.message.charAt(context.position - 1), new StringBuilder()) : 0;
    }

    /** Writes the buffered values and leaves the encodation (unlatch 254 where it is needed). */
    public void finish(EncoderContext context, StringBuilder buffer) {
        int rest = buffer.length() % 3;
        int codewords = context.codewordCount() + (buffer.length() / 3) * 2;
        context.ensureCodewords(codewords);
        // Recomputed here because backtracking may have shortened the buffer and cleared the
        // layout.
        int available = context.layout.dataCapacity - codewords;
        if (rest == 2) {
            // Shift 1 pads the last triplet.
            buffer.append('\0');
            writeTriplets(context, buffer);
            if (context.hasMoreChars()) {
                context.appendCodeword('\u00fe');
            }
        } else if (rest == 1 && available == 1) {
            writeTriplets(context, buffer);
            if (context.hasMoreChars()) {
                context.appendCodeword('\u00fe');
            }
            // The last character goes into the one free codeword as ASCII, without an unlatch.
            context.position--;
        } else if (rest == 0) {
            writeTriplets(context, buffer);
            // Value 254 is the unlatch; it is left out only when the data ends exactly at the
            // symbol's capacity.
            if (available > 0 || context.hasMoreChars()) {
                context.appendCodeword('\u00fe');
            }
        } else {
            throw new IllegalStateException("Unexpected case. Please report!");
        }
        context.lastMode = 0;
    }

    /** Packs each full triplet of values into two codewords: 1600*v1 + 40*v2 + v3 + 1. */
    public static void writeTriplets(EncoderContext context, StringBuilder buffer) {
        while (buffer.length() >= 3) {
            // Example: values 1, 2, 3 give 1600 + 80 + 3 + 1 = 1684, written as 6 and 148; with
            // values below 40, v is at most 64000, so both parts fit a byte.
            int v = 1600 * buffer.charAt(0) + 40 * buffer.charAt(1) + buffer.charAt(2) + 1;
            context.appendCodeword((char) (v / 256));
            context.appendCodeword((char) (v % 256));
            buffer.delete(0, 3);
        }
    }
}
