// Stands in for a string decoder that is not rebuilt: each method returns its argument.
package codec.layer.wrap;

public final class LayerWrapCodec {

    public static String decode(String value) {
        return value;
    }
}
