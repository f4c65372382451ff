// Stands in for a string decoder that is not rebuilt: each method returns its argument.
package common.strings.cipher;

public final class InputDecoder {

    public static String decode(String value) {
        return value;
    }

    public static String unscramble(String value) {
        return value;
    }
}
