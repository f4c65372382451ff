// Stands in for a string decoder that is not rebuilt: each method returns its argument.
package ru.prirora.launcher.ui.util;

public final class TextTools {

    public static String convert(String value) {
        return value;
    }

    public static String restore(String value) {
        return value;
    }
}
