package ru.prirora.launcher.ui.font;

/**
 * Font sizes (before scaling) of the shared components.
 */
public enum SharedComponents {
    BUTTON_SIZE(12),
    CHECKBOX_SIZE(14),
    STYLE(14),
    NORMAL(14),
    SUBTITLE(14),
    TEXT_STYLE(16),
    TITLE_SIZE(16),
    LARGE(16),
    TITLE(18),
    TITLE_STYLE(18),
    HEADER(18);

    private final int size;

    SharedComponents(int size) {
        this.size = size;
    }

    public int getSize() {
        return size;
    }
}
