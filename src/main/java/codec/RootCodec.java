// Stands in for a string decoder that is not rebuilt: each method returns its argument.
package codec;

public final class RootCodec {

    public static String decode(String value) {
        return value;
    }
}
