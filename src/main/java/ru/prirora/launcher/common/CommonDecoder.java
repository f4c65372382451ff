// Stands in for a string decoder that is not rebuilt: each method returns its argument.
package ru.prirora.launcher.common;

public final class CommonDecoder {

    public static String decode(String value) {
        return value;
    }
}
