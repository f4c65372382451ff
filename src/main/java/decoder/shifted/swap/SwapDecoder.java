// Stands in for a string decoder that is not rebuilt: each method returns its argument.
package decoder.shifted.swap;

public final class SwapDecoder {

    public static String decode(String value) {
        return value;
    }
}
