// Stands in for a string decoder that is not rebuilt: each method returns its argument.
package ru.prirora.launcher.data;

public final class DataDecoder {

    public static String decode(String value) {
        return value;
    }
}
