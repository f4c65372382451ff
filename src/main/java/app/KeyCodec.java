// Stands in for a string decoder that is not rebuilt: each method returns its argument.
package app;

public final class KeyCodec {

    public static String unmask(String value) {
        return value;
    }

    public static String unscramble(String value) {
        return value;
    }
}
