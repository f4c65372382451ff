// Stands in for a string decoder that is not rebuilt: each method returns its argument.
package codec.extra.tail;

public final class TailCodec {

    public static String decode(String value) {
        return value;
    }
}
