// Stands in for a string decoder that is not rebuilt: each method returns its argument.
package strings.layers.text;

public final class TextMixer {

    public static String unmix(String value) {
        return value;
    }
}
