// Stands in for a string decoder that is not rebuilt: each method returns its argument.
package text.codec.core;

public final class TextCipher {

    public static String decode(String value) {
        return value;
    }
}
