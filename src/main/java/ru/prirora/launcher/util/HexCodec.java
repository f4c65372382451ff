/*
 * Writes numbers and byte arrays as lowercase hexadecimal into any Appendable, and reads hex text
 * back into long or short values. The writers index HEX_DIGITS with four-bit nibbles, most
 * significant first, and return the same Appendable for chaining; an IOException from the
 * Appendable is swallowed and leaves partial output. The parsers skip characters that are not hex
 * digits and stop after 16 or 4 digits.
 */
package ru.prirora.launcher.util;

import java.io.IOException;

public final class HexCodec {

    private static final char[] HEX_DIGITS =
            {'0', '1', '2', '3', '4', '5', '6', '7',
                    '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    public static Appendable appendHexBytes(Appendable into, byte[] bytes) {
        try {
            for (byte b : bytes) {
                // Masking the int-promoted byte keeps negative values in range: byte -1 gives 0xF0
                // >> 4 = 15 and 0x0F = 15, writing "ff".
                into.append(HEX_DIGITS[((b & 0xF0) >> 4)]);
                into.append(HEX_DIGITS[(b & 0x0F)]);
            }
        } catch (IOException e) {
        }

        return into;
    }

    public static Appendable appendHexDigits(Appendable into, long l, int digits) {
        try {
            // Turns a digit count into the shift for the top nibble: 4 digits gives 12, so shifts
            // 12, 8, 4 and 0 are written; a count of zero or less writes nothing.
            digits = (digits << 2) - 4; // multiply by four and subtract 4

            while (digits >= 0) {
                // Only the low nibble of each shifted value is kept, so bits above the requested
                // digits are dropped: 0x1234 with 2 digits writes "34".
                into.append(HEX_DIGITS[((byte) (l >> digits)) & 0x0F]);
                digits -= 4;
            }
        } catch (IOException e) {
        }

        return into;
    }

    public static Appendable appendHexDigits(Appendable into, int i, int digits) {
        return appendHexDigits(into, (long) i, digits);
    }

    public static Appendable appendHexDigits(Appendable into, short s, int digits) {
        // A negative short is sign-extended, but only 4 digits are written when called from
        // appendHex, e.g. -1 gives "ffff".
        return appendHexDigits(into, (long) s, digits);
    }

    public static Appendable appendHex(Appendable into, long l) {
        return appendHexDigits(into, l, 16); // 2 * 8 bytes = 16 digits
    }

    public static Appendable appendHex(Appendable into, int i) {
        // A negative int sign-extends to long, but 8 digits keep only its 32 bits, so -1 gives
        // "ffffffff".
        return appendHexDigits(into, (long) i, 8); // 2 * 4 bytes = 8 digits
    }

    public static Appendable appendHex(Appendable into, short s) {
        return appendHexDigits(into, (long) s, 4); // 2 * 2 bytes = 4 digits
    }

    public static long parseHexLong(CharSequence sequence) {
        char ch;
        int length = sequence.length();

        long value = 0L;

        // l counts the digits accepted, so at most 16 are read and later ones are ignored; other
        // characters are skipped, so "0x1F" gives 31 and an empty string gives 0.
        for (int i = 0, l = 0; i < length && l < 16; ++i) {
            // The bounds are ASCII neighbours: '/' and ':' bracket '0'-'9', '@' and 'G' bracket
            // 'A'-'F', and '`' and 'g' bracket 'a'-'f'.
            if ((ch = sequence.charAt(i)) > '/' && ch < ':') {
                ++l;
                value = (value << 4L) | ((long) ch) - '0';
            } else if (ch > '@' && ch < 'G') {
                ++l;
                value = (value << 4L) | ((long) ch) - 'A' + 10;
            } else if (ch > '`' && ch < 'g') {
                ++l;
                value = (value << 4L) | ((long) ch) - 'a' + 10;
            }
        }

        return value;
    }

    public static short parseHexShort(String str) {
        char ch;
        int length = str.length();

        short value = 0;

        // At most 4 digits are read, and the cast keeps 16 bits, so "ffff" gives -1.
        for (int i = 0, l = 0; i < length && l < 4; ++i) {
            if ((ch = str.charAt(i)) > '/' && ch < ':') {
                ++l;
                value = (short) ((value << 4) | (ch - '0'));
            } else if (ch > '@' && ch < 'G') {
                ++l;
                value = (short) ((value << 4) | (ch - 'A' + 10));
            } else if (ch > '`' && ch < 'g') {
                ++l;
                value = (short) ((value << 4) | (ch - 'a' + 10));
            }
        }

        return value;
    }
}
