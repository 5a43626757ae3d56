/*
 * Runs the X12 step (UppercaseEncoder) and the Text step (TextEncoder) on short texts and compares
 * the codewords they write, one char per codeword. It also checks that characters neither step can
 * take are rejected.
 */
package app.encoding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class TripletEncoderTest {
    private static String codewords(EncodingStep step, String text) {
        EncoderContext context = new EncoderContext(text);
        step.encode(context);
        return context.codewords.toString();
    }

    /**
     * Each triplet packs as 1600*a + 40*b + c + 1 into two bytes. For "123" the values are 5, 6
     * and 7, giving 8000 + 240 + 7 + 1 = 8248 = 32*256 + 56. For "aB" the values 14, 2 and 2 give
     * 22400 + 80 + 2 + 1 = 22483 = 87*256 + 211.
     */
    @Test
    public void textIsEncodedToExpectedCodewords() {
        // X12: "ABC" is 14,15,16 -> 1600*14+40*15+16+1 = 23017 = 89,233; "123" -> 32,56; then unlatch
        // 254, because the 12x12 symbol keeps one codeword free.
        assertEquals("\u0059\u00e9\u0020\u0038\u00fe", codewords(new UppercaseEncoder(), "ABC123"));
        // Text: 'a' is 14, 'B' is shift 2 then 2 -> 22483 = 87,211; then unlatch.
        assertEquals("\u0057\u00d3\u00fe", codewords(new TextEncoder(), "aB"));
    }

    @Test
    public void charactersOutsideTheEncodationAreRejected() {
        // The lowercase 'c' fails only once encoding runs, while the euro sign is rejected as soon
        // as the context is made, before any step.
        assertThrows(IllegalArgumentException.class, () -> codewords(new UppercaseEncoder(), "ABc"));
        assertThrows(IllegalArgumentException.class, () -> new EncoderContext("\u20ac"));
    }
}
