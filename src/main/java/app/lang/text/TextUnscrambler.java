// Stands in for a string decoder that is not rebuilt: each method returns its argument.
package app.lang.text;

public final class TextUnscrambler {

    public static String decode(String value) {
        return value;
    }
}
