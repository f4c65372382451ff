// Stands in for a string decoder that is not rebuilt: each method returns its argument.
package ru.prirora.launcher.metrics;

public final class Metrics {

    public static String decode(String value) {
        return value;
    }
}
