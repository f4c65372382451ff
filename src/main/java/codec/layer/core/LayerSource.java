// Stands in for a string decoder that is not rebuilt: each method returns its argument.
package codec.layer.core;

public final class LayerSource {

    public static String decode(String value) {
        return value;
    }
}
