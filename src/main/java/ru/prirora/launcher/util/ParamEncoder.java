// Stands in for a string decoder that is not rebuilt: each method returns its argument.
package ru.prirora.launcher.util;

public final class ParamEncoder {

    public static String encode(String value) {
        return value;
    }

    public static String translate(String value) {
        return value;
    }

    public static String resolve(String value) {
        return value;
    }
}
