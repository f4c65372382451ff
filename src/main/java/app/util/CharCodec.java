// Stands in for a string decoder that is not rebuilt: each method returns its argument.
package app.util;

public final class CharCodec {

    public static String decode(String value) {
        return value;
    }
}
