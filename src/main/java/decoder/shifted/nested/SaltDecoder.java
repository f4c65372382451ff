// Stands in for a string decoder that is not rebuilt: each method returns its argument.
package decoder.shifted.nested;

public final class SaltDecoder {

    public static String decode(String value) {
        return value;
    }
}
