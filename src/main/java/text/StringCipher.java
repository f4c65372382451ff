// Stands in for a string decoder that is not rebuilt: each method returns its argument.
package text;

public final class StringCipher {

    public static String decode(String value) {
        return value;
    }

    public static String unmask(String value) {
        return value;
    }
}
