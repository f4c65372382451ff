// Stands in for a string decoder that is not rebuilt: each method returns its argument.
package decoder.layered;

public final class LayerDecoder {

    public static String decode(String value) {
        return value;
    }
}
