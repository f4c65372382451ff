// Stands in for a string decoder that is not rebuilt: each method returns its argument.
package common;

public final class CharDecoder {

    public static String decode(String value) {
        return value;
    }
}
