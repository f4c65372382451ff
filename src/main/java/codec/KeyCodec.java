// Stands in for a string decoder that is not rebuilt: each method returns its argument.
package codec;

public final class KeyCodec {

    public static String decode(String value) {
        return value;
    }
}
