// Stands in for a string decoder that is not rebuilt: each method returns its argument.
package text.masking.core;

public final class LetterMask {

    public static String decode(String value) {
        return value;
    }
}
