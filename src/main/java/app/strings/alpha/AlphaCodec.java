// Stands in for a string decoder that is not rebuilt: each method returns its argument.
package app.strings.alpha;

public final class AlphaCodec {

    public static String decode(String value) {
        return value;
    }
}
