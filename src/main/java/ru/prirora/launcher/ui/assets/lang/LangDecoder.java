// Stands in for a string decoder that is not rebuilt: each method returns its argument.
package ru.prirora.launcher.ui.assets.lang;

public final class LangDecoder {

    public static String decode(String value) {
        return value;
    }
}
