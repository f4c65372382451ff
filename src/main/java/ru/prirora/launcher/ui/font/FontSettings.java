package ru.prirora.launcher.ui.font;

import java.awt.Font;

public enum FontSettings {
    REGULAR(Font.PLAIN),
    BODY(Font.PLAIN),
    SIZE(Font.PLAIN),
    FONT_STYLE(Font.PLAIN),
    TITLE(Font.BOLD),
    BOLD(Font.BOLD);

    private final int style;

    FontSettings(int style) {
        this.style = style;
    }

    public int getStyle() {
        return style;
    }
}
