// Stands in for a string decoder that is not rebuilt: each method returns its argument.
package ru.prirora.launcher.config.text;

public final class TextDecoder {

    public static String decode(String value) {
        return value;
    }
}
