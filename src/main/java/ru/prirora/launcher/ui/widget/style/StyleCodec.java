// Stands in for a string decoder that is not rebuilt: each method returns its argument.
package ru.prirora.launcher.ui.widget.style;

public final class StyleCodec {
    public static final StyleCodec DEFAULT = new StyleCodec();

    public String decode(String value) {
        return value;
    }
}
