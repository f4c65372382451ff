// Stands in for a string decoder that is not rebuilt: each method returns its argument.
package app.io;

public final class ByteDecoder {

    public static String decode(String value) {
        return value;
    }
}
