/*
 * Holds a current value beside a starting value that reset copies back; the current value can be
 * read and replaced freely, while the starting value is only set by the constructor. The static
 * factories build the pair from two values, from one value used for both, or with both null. The
 * class also carries four static string decoders, each walking the characters from the end and
 * XORing them alternately with two constants.
 */
package ru.prirora.launcher.model;

import ru.prirora.launcher.ui.widget.state.ColorState;

public class ResettableValue<T> implements ColorState<T> {
    /**
     * Written only by the constructor; reset copies it back into value.
     */
    private T initialValue;
    private T value;

    public static <T> ResettableValue<T> create(T value, T initialValue) {
        return new ResettableValue<T>(value, initialValue);
    }

    public static <T> ResettableValue<T> createWith(T value) {
        // Both fields hold the same reference, so a mutable object changed in place stays changed
        // after reset.
        return new ResettableValue<T>(value, value);
    }

    public static <T> ResettableValue<T> createEmpty() {
        // Both null, so getValue returns null before any setValue and again after reset.
        return new ResettableValue<T>(null, null);
    }

    private ResettableValue(T value, T initialValue) {
        this.value = value;
        this.initialValue = initialValue;
    }

    public void reset() {
        this.value = this.initialValue;
    }

    public T getValue() {
        return this.value;
    }

    public void setValue(T value) {
        this.value = value;
    }

    // XOR-decodes the string from its end, alternating two keys
    public static String decodeA(String enc) {
        int seed = 5 << 4 ^ (3 ^ 5) << 1;
        int length = enc.length();
        final char[] dec = new char[length];
        int xorVal = (3 ^ 5) << 4 ^ 4 << 1;
        int key = 2 << 3 ^ 1;
        // Walks from the last index down: the last character and every second one before it are
        // XORed with key, the ones between with xorVal, so the constant a position gets depends on
        // its distance from the end.
        int pos = length - 1;
        while (pos >= 0) {
            dec[pos] = (char) (enc.charAt(pos) ^ key);
            pos--;
            // With an odd length the first character takes key and this break ends the loop before
            // an xorVal step; an empty input skips the loop and yields an empty string.
            if (pos < 0) {
                break;
            }
            dec[pos] = (char) (enc.charAt(pos) ^ xorVal);
            pos--;
        }
        return new String(dec);
    }

    // XOR-decodes the string from its end, alternating two keys
    public static String decodeB(String enc) {
        int seed = 3 << 3 ^ 3;
        int length = enc.length();
        final char[] dec = new char[length];
        int xorVal = 5 << 4 ^ (3 ^ 5) << 1;
        int key = 5 << 4 ^ 1 << 1;
        // Same backward walk as decodeA with its own two constants; a null input throws on
        // length().
        int pos = length - 1;
        while (pos >= 0) {
            dec[pos] = (char) (enc.charAt(pos) ^ key);
            pos--;
            if (pos < 0) {
                break;
            }
            dec[pos] = (char) (enc.charAt(pos) ^ xorVal);
            pos--;
        }
        return new String(dec);
    }

    // XOR-decodes the string from its end, alternating two keys
    public static String decodeC(String enc) {
        int seed = 4 << 3 ^ 4;
        int length = enc.length();
        final char[] dec = new char[length];
        int xorVal = 5;
        int key = (3 ^ 5) << 3 ^ 3;
        // Same alternating walk from the end, with key on the last character and xorVal on the one
        // before it.
        int pos = length - 1;
        while (pos >= 0) {
            dec[pos] = (char) (enc.charAt(pos) ^ key);
            pos--;
            if (pos < 0) {
                break;
            }
            dec[pos] = (char) (enc.charAt(pos) ^ xorVal);
            pos--;
        }
        return new String(dec);
    }

    // XOR-decodes the string from its end, alternating two keys
    public static String decodeD(String enc) {
        int seed = 2 << 3 ^ (2 ^ 5);
        int length = enc.length();
        final char[] dec = new char[length];
        int xorVal = (2 ^ 5) << 4 ^ (3 << 2 ^ 1);
        int key = 5 << 4 ^ (3 << 2 ^ 1);
        // Same alternating walk; the output always has the input's length.
        int pos = length - 1;
        while (pos >= 0) {
            dec[pos] = (char) (enc.charAt(pos) ^ key);
            pos--;
            if (pos < 0) {
                break;
            }
            dec[pos] = (char) (enc.charAt(pos) ^ xorVal);
            pos--;
        }
        return new String(dec);
    }
}
