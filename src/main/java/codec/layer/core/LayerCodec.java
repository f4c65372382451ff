// Stands in for a string decoder that is not rebuilt: each method returns its argument.
package codec.layer.core;

public final class LayerCodec {

    public static String decode(String value) {
        return value;
    }

    public static String unwrap(String value) {
        return value;
    }
}
