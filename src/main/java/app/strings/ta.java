// Stands in for a string decoder that is not rebuilt: each method returns its argument.
package app.strings;

public final class ta {

    public static String d(String value) {
        return value;
    }
}
