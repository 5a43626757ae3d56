package app.encoding;

import codec.TripletEncoder;

public final class UppercaseEncoder extends TripletEncoder {
    @Override
    public void encode(EncoderContext context) {
        StringBuilder buffer = new StringBuilder();
        while (context.hasMoreChars()) {
            char c = context.currentChar();
            context.position += 1;

            encodeChar(c, buffer);

            if (buffer.length() % 3 == 0) {
                TripletEncoder.writeTriplets(context, buffer);

                // leave this mode (3) as soon as the look-ahead picks another one
                if (ModeSelector.lookAhead(context.message, context.position, 3)
                        != 3) {
                    context.lastMode = 0;
                    break;
                }
            }
        }
        finish(context, buffer);
    }
    
    @Override
    public void finish(EncoderContext context,
                                   StringBuilder buffer) {
        context.ensureCodewords(context.codewordCount());

        int remainingCodewords = context.layout.dataCapacity - context.codewordCount();
        int buffered = buffer.length();
        context.position -= buffered;

        if (!(context.message.length() - context.tailLength - context.position <= 1 && remainingCodewords <= 1 && context.message.length() - context.tailLength - context.position == remainingCodewords)) {
            context.appendCodeword('\u00fe');
        }

        if (context.lastMode < 0) {
            context.lastMode = 0;
        }
    }

    @Override
    public int getMode() {
        return 3;
    }

    @Override
    public int encodeChar(char c, StringBuilder sb) {
        switch (c) {
            case '\r':
                sb.append('\u0000');
                break;
            case '*':
                sb.append('\u0001');
                break;
            case '>':
                sb.append('\u0002');
                break;
            case ' ':
                sb.append('\u0003');
                break;
            default:
                if (c >= '0' && c <= '9') {
                    sb.append((char) (c - 48 + 4));
                } else if (c >= 'A' && c <= 'Z') {
                    sb.append((char) (c - 65 + 14));
                } else {
                    ModeSelector.rejectCharacter(c);
                    throw null;
                }
                break;
        }
        return 1;
    }
}
