// Stands in for a string decoder that is not rebuilt: each method returns its argument.
package app;

public final class StringCodec {

    public static String decode(String value) {
        return value;
    }
}
