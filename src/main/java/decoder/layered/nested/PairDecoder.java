// Stands in for a string decoder that is not rebuilt: each method returns its argument.
package decoder.layered.nested;

public final class PairDecoder {

    public static String decode(String value) {
        return value;
    }

    public static String decodeReversed(String value) {
        return value;
    }
}
