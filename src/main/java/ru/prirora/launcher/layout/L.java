// Stands in for a string decoder that is not rebuilt: each method returns its argument.
package ru.prirora.launcher.layout;

public final class L {

    public static String E(String value) {
        return value;
    }
}
