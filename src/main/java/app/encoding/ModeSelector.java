/*
 * Chooses the DataMatrix encodation for the text that follows a position by pricing each character
 * in all six modes at once. Running fractional codeword costs are rounded up by ceilAll and
 * compared. A decision can come after four or more characters, or at the end of the message with
 * its own tie rules. rejectCharacter is a separate helper that always throws with the character's
 * code. The class keeps no state between calls.
 */
package app.encoding;

/**
 * The DataMatrix look-ahead test: which encodation packs the coming characters into the fewest
 * codewords. Modes: 0 ASCII, 1 C40, 2 Text, 3 X12, 4 EDIFACT, 5 Base 256.
 */
public final class ModeSelector {
    /**
     * These numbers also serve as indexes into the counts and ints arrays, so their order must
     * match the array layouts.
     */
    private static final int ASCII = 0, C40 = 1, TEXT = 2, X12 = 3, EDIFACT = 4, BASE256 = 5;

    private ModeSelector() {
    }

    /** The mode to use for msg from pos on, when currentMode is the mode in use. */
    public static int lookAhead(String msg, int pos, int currentMode) {
        // Nothing is left to encode, so the mode in use stays; pos equal to msg.length() lands
        // here.
        if (pos >= msg.length()) {
            return currentMode;
        }
        // Codewords each mode needs so far, a latch included for the modes not in use.
        float[] counts = currentMode == ASCII
                ? new float[]{0, 1, 1, 1, 1, 1.25f}
                : new float[]{1, 2, 2, 2, 2, 2.25f};
        // The mode in use needs no latch. For example, with C40 in use the array becomes {1, 0, 2,
        // 2, 2, 2.25}.
        counts[currentMode] = 0;
        // Scratch buffer that ceilAll refills on each call, so it is allocated only once per
        // look-ahead.
        int[] ints = new int[6];
        // n counts the characters read so far. The loop leaves only by a return, and the
        // end-of-message check below always returns once every character is read, so it stops on
        // any input.
        for (int n = 1; ; n++) {
            // Every character has been priced. ASCII wins any tie for the minimum, and a single
            // non-ASCII minimum is checked in the order Base 256, EDIFACT, Text, X12.
            if (pos + n - 1 == msg.length()) {
                int min = ceilAll(counts, ints);
                if (ints[ASCII] == min) {
                    return ASCII;
                }
                // This branch runs only when exactly one mode has the minimum; several tied
                // non-ASCII modes skip it.
                if (countOf(ints, min) == 1) {
                    for (int mode : new int[]{BASE256, EDIFACT, TEXT, X12}) {
                        if (ints[mode] == min) {
                            return mode;
                        }
                    }
                }
                // Falls back to C40 when several modes tie for the minimum, and also when C40
                // alone holds it, since C40 is not in the list above.
                return C40;
            }
            char c = msg.charAt(pos + n - 1);
            boolean extended = c > 127;
            // Two digits pack into one ASCII codeword. For example, "12" adds 0.5 twice and gives
            // 1.
            if (c >= '0' && c <= '9') {
                counts[ASCII] += 0.5f;
            } else {
                // A pending half codeword from an odd digit is rounded up first. For "1A": 0.5
                // becomes 1, then 1 is added, giving 2. A character above 127 takes 2 because it
                // needs an upper-shift codeword.
                counts[ASCII] = (float) Math.ceil(counts[ASCII]) + (extended ? 2 : 1);
            }
            // Three native characters fill two codewords, so each costs 2/3. A shifted character
            // costs twice that, 4/3, and an extended one costs 8/3.
            counts[C40] += isNativeC40(c) ? 2f / 3 : extended ? 8f / 3 : 4f / 3;
            counts[TEXT] += isNativeText(c) ? 2f / 3 : extended ? 8f / 3 : 4f / 3;
            // X12 has no shift sets, so a character outside its set is priced much higher: 10/3,
            // or 13/3 for an extended one.
            counts[X12] += isNativeX12(c) ? 2f / 3 : extended ? 13f / 3 : 10f / 3;
            // EDIFACT fits four 6-bit values into three codewords, so each character from space
            // through '^' costs 3/4.
            counts[EDIFACT] += c >= ' ' && c <= '^' ? 3f / 4 : extended ? 17f / 4 : 13f / 4;
            // Base 256 stores one byte per character, at a flat cost of one codeword each.
            counts[BASE256] += 1;
            // No decision is made before four characters have been read. Before that the loop only
            // accumulates costs.
            if (n >= 4) {
                int min = ceilAll(counts, ints);
                // The cheapest of the five non-ASCII modes. ASCII is chosen early only if it is
                // strictly below all five.
                int others = Math.min(Math.min(ints[BASE256], ints[C40]), Math.min(Math.min(ints[TEXT], ints[X12]), ints[EDIFACT]));
                if (ints[ASCII] < others) {
                    return ASCII;
                }
                // Base 256 wins if it is below ASCII, or at least two codewords below every packed
                // text mode. The extra 1 keeps a one-codeword lead from being enough.
                if (ints[BASE256] < ints[ASCII] || ints[BASE256] + 1 < Math.min(Math.min(ints[C40], ints[TEXT]), Math.min(ints[X12], ints[EDIFACT]))) {
                    return BASE256;
                }
                // An EDIFACT, Text or X12 minimum is taken only when no other mode shares it.
                if (countOf(ints, min) == 1) {
                    for (int mode : new int[]{EDIFACT, TEXT, X12}) {
                        if (ints[mode] == min) {
                            return mode;
                        }
                    }
                }
                // C40 is picked only with a margin of more than one codeword over ASCII, Base 256,
                // EDIFACT and Text. Otherwise the loop reads another character.
                if (ints[C40] + 1 < Math.min(Math.min(ints[ASCII], ints[BASE256]), Math.min(ints[EDIFACT], ints[TEXT]))) {
                    if (ints[C40] < ints[X12]) {
                        return C40;
                    }
                    if (ints[C40] == ints[X12]) {
                        // X12 wins a tie when an X12 separator comes before any non-X12 character.
                        for (int p = pos + n; p < msg.length(); p++) {
                            char tc = msg.charAt(p);
                            if (tc == '\r' || tc == '*' || tc == '>') {
                                return X12;
                            }
                            if (!isNativeX12(tc)) {
                                break;
                            }
                        }
                        return C40;
                    }
                }
            }
        }
    }

    /** Throws for a character the current encodation cannot write. */
    public static void rejectCharacter(char c) {
        // The hex digits are left-padded to four. For example, 0x3A9 gives "3a9", which takes one
        // "0" from the pad. A char never goes past 0xFFFF, so the substring index stays in range.
        String hex = Integer.toHexString(c);
        throw new IllegalArgumentException("Illegal character: " + c + " (0x" + "0000".substring(hex.length()) + hex + ')');
    }

    /**
     * Rounds every running cost up to whole codewords in place in ints and returns the smallest.
     * For example, {0.5, 1.33, ...} becomes {1, 2, ...}.
     */
    private static int ceilAll(float[] counts, int[] ints) {
        int min = Integer.MAX_VALUE;
        for (int i = 0; i < 6; i++) {
            ints[i] = (int) Math.ceil(counts[i]);
            min = Math.min(min, ints[i]);
        }
        return min;
    }

    /**
     * Counts the modes whose cost equals value. The callers use it to test whether a minimum is
     * unique.
     */
    private static int countOf(int[] ints, int value) {
        int count = 0;
        for (int v : ints) {
            if (v == value) {
                count++;
            }
        }
        return count;
    }

    /**
     * C40's basic set: space, digits and capital letters.
     */
    private static boolean isNativeC40(char c) {
        return c == ' ' || (c >= '0' && c <= '9') || (c >= 'A' && c <= 'Z');
    }

    /**
     * Text's basic set: space, digits and lowercase letters.
     */
    private static boolean isNativeText(char c) {
        return c == ' ' || (c >= '0' && c <= '9') || (c >= 'a' && c <= 'z');
    }

    /**
     * X12 adds carriage return, '*' and '>' to the C40 basic set.
     */
    private static boolean isNativeX12(char c) {
        return c == '\r' || c == '*' || c == '>' || isNativeC40(c);
    }
}
