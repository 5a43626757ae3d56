/*
 * Holds the state that the encoding steps share: the message narrowed to one char per ISO-8859-1
 * byte, the read position, the codewords written so far, the chosen layout and the last mode.
 * Steps read through currentChar and hasMoreChars, move position themselves, append codewords and
 * call ensureCodewords to get a layout that fits the count.
 */
package app.encoding;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import com.google.zxing.Dimension;
import com.google.zxing.datamatrix.encoder.SymbolShapeHint;

public final class EncoderContext {
    public final StringBuilder codewords;
    public final String message;
    public SymbolShapeHint compaction;
    public Dimension primaryMode;
    public Dimension secondaryMode;
    public int position;
    public SymbolLayout layout;
    public int tailLength;
    public int lastMode;

    public EncoderContext(String message) {
        Charset charset = StandardCharsets.ISO_8859_1;

        byte[] bytes = message.getBytes(charset);
        StringBuilder sb = new StringBuilder(bytes.length);
        for (int i = 0, e = bytes.length; i < e; i++) {
            int cc = bytes[i] & 0xff;
            char ch = (char) cc;
            // Unmappable characters come back as '?', so a '?' byte is an error only when the
            // input char was not '?'. For example, 'é' gives byte 0xE9 and char 233, while '€'
            // gives '?' and throws.
            if (ch == '?' && message.charAt(i) != '?') {
                throw new IllegalArgumentException("Message contains" +
                        " characters outside ISO-8859-1 encoding.");
            }
            sb.append(ch);
        }
        this.message = sb.toString();
        this.compaction = SymbolShapeHint.FORCE_NONE;
        codewords = new StringBuilder(message.length());
        lastMode = -1;
    }

    public int codewordCount() {
        return codewords.length();
    }

    public char currentChar() {
        return message.charAt(position);
    }

    public boolean hasMoreChars() {
        // The last tailLength characters are held back: with length 10 and tailLength 2, reading
        // stops once position reaches 8.
        return position < this.message.length() - tailLength;
    }

    public void appendCodeword(char c) {
        codewords.append(c);
    }

    public void ensureCodewords(int count) {
        // A new lookup happens only when there is no layout yet or the count exceeds its
        // dataCapacity; a count that fits keeps the current layout.
        if (layout == null || count > layout.dataCapacity) {
            layout =
                    SymbolLayout.lookup(count, compaction, primaryMode, secondaryMode);
        }
    }
}
