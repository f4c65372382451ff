// Stands in for a string decoder that is not rebuilt: each method returns its argument.
package strings.layers.chars;

public final class CharLayer {

    public static String strip(String value) {
        return value;
    }
}
