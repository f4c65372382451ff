// Stands in for a string decoder that is not rebuilt: each method returns its argument.
package common.strings.cipher;

public final class CipherDecoder {

    public static String decode(String value) {
        return value;
    }
}
