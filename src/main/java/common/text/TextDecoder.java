// Stands in for a string decoder that is not rebuilt: each method returns its argument.
package common.text;

public final class TextDecoder {

    public static String decode(String value) {
        return value;
    }
}
