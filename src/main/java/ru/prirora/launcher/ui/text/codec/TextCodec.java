// Stands in for a string decoder that is not rebuilt: each method returns its argument.
package ru.prirora.launcher.ui.text.codec;

public final class TextCodec {

    public static String decode(String value) {
        return value;
    }
}
