package ru.prirora.launcher.ui.widget;

import javax.swing.SwingConstants;

public final class ButtonLayout {
    /** Icon on the left: the text goes to the right of it. */
    public static final int ICON_LEFT = SwingConstants.RIGHT;

    private ButtonLayout() {
    }
}
