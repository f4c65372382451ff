// Stands in for a string decoder that is not rebuilt: each method returns its argument.
package app.command.mask;

public final class MaskDecoder {

    public static String decode(String value) {
        return value;
    }

    public static String unmask(String value) {
        return value;
    }
}
