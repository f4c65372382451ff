// Stands in for a string decoder that is not rebuilt: each method returns its argument.
package ru.prirora.launcher.config;

public final class ConfigDecoder {

    public static String decode(String value) {
        return value;
    }
}
