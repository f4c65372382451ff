// Stands in for a string decoder that is not rebuilt: each method returns its argument.
package ru.prirora.launcher.model.text;

public final class TextKey {

    public static String unmask(String value) {
        return value;
    }
}
