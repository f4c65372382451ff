// Stands in for a string decoder that is not rebuilt: each method returns its argument.
package ru.prirora.launcher.l.t;

public final class c {

    public static String d_3(String value) {
        return value;
    }
}
