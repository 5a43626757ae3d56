package app.encoding;

import codec.TripletEncoder;

/**
 * Maps characters to text-mode values; characters outside the basic set are written after a set prefix.
 */
public final class TextEncoder extends TripletEncoder {
    @Override
    public int getMode() {
        return 2;
    }

    @Override
    public int encodeChar(char c, StringBuilder sb) {
        if (c == ' ') {
            sb.append((char) 3);
            return 1;
        }
        if (c >= '0' && c <= '9') {
            sb.append((char) (c - 48 + 4));
            return 1;
        }
        if (c >= 'a' && c <= 'z') {
            sb.append((char) (c - 97 + 14));
            return 1;
        }
        if (c < ' ') {
            //control
            sb.append((char) 0);
            sb.append(c);
            return 2;
        }
        if (c >= '!' && c <= '/') {
            sb.append('\u0001');
            sb.append((char) (c - 33));
            return 2;
        }
        if (c >= ':' && c <= '@') {
            sb.append('\u0001');
            sb.append((char) (c - 58 + 15));
            return 2;
        }
        if (c >= '[' && c <= '_') {
            sb.append('\u0001');
            sb.append((char) (c - 91 + 22));
            return 2;
        }
        if (c == '`') {
            sb.append('\u0002');
            sb.append((char) (c - 96));
            return 2;
        }
        if (c >= 'A' && c <= 'Z') {
            sb.append('\u0002');
            sb.append((char) (c - 65 + 1));
            return 2;
        }
        if (c >= '{' && c <= 127) {
            sb.append('\u0002');
            sb.append((char) (c - 123 + 27));
            return 2;
        }
        sb.append("\u0001\u001e");
        return 2 + this.encodeChar((char) (c - 128), sb);
    }
}
