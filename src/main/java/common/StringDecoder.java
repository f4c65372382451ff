// Stands in for a string decoder that is not rebuilt: each method returns its argument.
package common;

public final class StringDecoder {

    public static String decode(String value) {
        return value;
    }
}
