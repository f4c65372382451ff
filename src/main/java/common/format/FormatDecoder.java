// Stands in for a string decoder that is not rebuilt: each method returns its argument.
package common.format;

public final class FormatDecoder {

    public static String decode(String value) {
        return value;
    }
}
