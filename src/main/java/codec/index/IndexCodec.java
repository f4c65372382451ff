// Stands in for a string decoder that is not rebuilt: each method returns its argument.
package codec.index;

public final class IndexCodec {

    public static String decode(String value) {
        return value;
    }
}
