// Stands in for a string decoder that is not rebuilt: each method returns its argument.
package app.strings.codec;

public final class StringCodec {

    public static String decode(String value) {
        return value;
    }

    public static String decodeString(String value) {
        return value;
    }
}
