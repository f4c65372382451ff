// Stands in for a string decoder that is not rebuilt: each method returns its argument.
package strings.layers.text;

public final class TextCodec {

    public static String restore(String value) {
        return value;
    }

    public static String reverse(String value) {
        return value;
    }
}
