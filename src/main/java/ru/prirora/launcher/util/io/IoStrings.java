// Stands in for a string decoder that is not rebuilt: each method returns its argument.
package ru.prirora.launcher.util.io;

public final class IoStrings {

    public static String decode(String value) {
        return value;
    }
}
