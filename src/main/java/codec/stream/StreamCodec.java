// Stands in for a string decoder that is not rebuilt: each method returns its argument.
package codec.stream;

public final class StreamCodec {

    public static String decode(String value) {
        return value;
    }
}
