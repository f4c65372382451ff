// Stands in for a string decoder that is not rebuilt: each method returns its argument.
package app.crypt;

public final class CharMix {

    public static String apply(String value) {
        return value;
    }
}
