// Stands in for a string decoder that is not rebuilt: each method returns its argument.
package app.codec.text;

public final class CharFilter {

    public static String apply(String value) {
        return value;
    }
}
