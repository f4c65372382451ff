// Stands in for a string decoder that is not rebuilt: each method returns its argument.
package common.lang.util;

public final class ValueDecoder {

    public static String decode(String value) {
        return value;
    }
}
