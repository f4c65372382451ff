// Stands in for a string decoder that is not rebuilt: each method returns its argument.
package ru.prirora.launcher.strings;

public final class SeedDecoder {

    public static String decode(String value) {
        return value;
    }
}
