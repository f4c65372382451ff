// Stands in for a string decoder that is not rebuilt: each method returns its argument.
package app.command;

public final class Masks {

    public static String decode(String value) {
        return value;
    }
}
