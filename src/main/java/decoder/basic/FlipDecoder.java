// Stands in for a string decoder that is not rebuilt: each method returns its argument.
package decoder.basic;

public final class FlipDecoder {

    public static String decode(String value) {
        return value;
    }
}
