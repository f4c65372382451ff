// Stands in for a string decoder that is not rebuilt: each method returns its argument.
package app.cipher.chain;

public final class ChainDecoder {

    public static String decode(String value) {
        return value;
    }
}
