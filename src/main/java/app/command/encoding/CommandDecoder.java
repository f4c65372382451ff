// Stands in for a string decoder that is not rebuilt: each method returns its argument.
package app.command.encoding;

public final class CommandDecoder {

    public static String decode(String value) {
        return value;
    }
}
