// Stands in for a string decoder that is not rebuilt: each method returns its argument.
package codec.stream.core;

public final class InnerStreamCodec {

    public static String decode(String value) {
        return value;
    }
}
