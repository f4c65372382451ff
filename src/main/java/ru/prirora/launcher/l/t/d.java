// Stands in for a string decoder that is not rebuilt: each method returns its argument.
package ru.prirora.launcher.l.t;

public final class d {

    public static String G(String value) {
        return value;
    }
}
