// Stands in for a string decoder that is not rebuilt: each method returns its argument.
package codec.base;

public final class BaseCodec {

    public static String decode(String value) {
        return value;
    }
}
