// Stands in for a string decoder that is not rebuilt: each method returns its argument.
package codec.stream.core;

public final class OuterStreamCodec {

    public static String decode(String value) {
        return value;
    }
}
