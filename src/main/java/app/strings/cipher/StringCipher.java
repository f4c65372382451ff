// Stands in for a string decoder that is not rebuilt: each method returns its argument.
package app.strings.cipher;

public final class StringCipher {

    public static String decode(String value) {
        return value;
    }

    public static String decrypt(String value) {
        return value;
    }
}
