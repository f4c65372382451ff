// Stands in for a string decoder that is not rebuilt: each method returns its argument.
package text.codec.extra;

public final class CharCipher {

    public static String decode(String value) {
        return value;
    }
}
