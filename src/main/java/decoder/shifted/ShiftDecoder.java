// Stands in for a string decoder that is not rebuilt: each method returns its argument.
package decoder.shifted;

public final class ShiftDecoder {

    public static String decode(String value) {
        return value;
    }
}
