// Stands in for a string decoder that is not rebuilt: each method returns its argument.
package decoder;

public final class RotDecoder {

    public static String decode(String value) {
        return value;
    }
}
