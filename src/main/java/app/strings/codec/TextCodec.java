// Stands in for a string decoder that is not rebuilt: each method returns its argument.
package app.strings.codec;

public final class TextCodec {

    public static String decodeText(String value) {
        return value;
    }
}
