package ru.prirora.launcher.ui.font;

import java.awt.Font;

public enum FontFormat {
    DEFAULT(Font.TRUETYPE_FONT);

    private final int format;

    FontFormat(int format) {
        this.format = format;
    }

    public int getFormat() {
        return format;
    }
}
