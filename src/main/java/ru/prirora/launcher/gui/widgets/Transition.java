package ru.prirora.launcher.gui.widgets;

import ru.prirora.launcher.ui.SlideDirection;

public final class Transition {

    // the next card comes in from the right
    public static final SlideDirection SLIDE = SlideDirection.LEFT;

    private Transition() {
    }
}
