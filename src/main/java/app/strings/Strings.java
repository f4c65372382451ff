// Stands in for a string decoder that is not rebuilt: each method returns its argument.
package app.strings;

public final class Strings {

    public static String unpack(String value) {
        return value;
    }
}
