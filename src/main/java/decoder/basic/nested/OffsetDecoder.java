// Stands in for a string decoder that is not rebuilt: each method returns its argument.
package decoder.basic.nested;

public final class OffsetDecoder {

    public static String decode(String value) {
        return value;
    }
}
