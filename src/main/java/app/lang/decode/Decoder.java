// Stands in for a string decoder that is not rebuilt: each method returns its argument.
package app.lang.decode;

public final class Decoder {

    public static String decode(String value) {
        return value;
    }
}
