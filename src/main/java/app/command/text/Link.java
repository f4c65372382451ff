// Stands in for a string decoder that is not rebuilt: each method returns its argument.
package app.command.text;

public final class Link {

    public static String format(String value) {
        return value;
    }
}
