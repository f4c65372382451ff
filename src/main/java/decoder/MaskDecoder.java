// Stands in for a string decoder that is not rebuilt: each method returns its argument.
package decoder;

public final class MaskDecoder {

    public static String decode(String value) {
        return value;
    }
}
