package ru.prirora.launcher.ui.image.style;

public final class StyleFactory {
    private StyleFactory() {
    }

    public static Style create() {
        return new StateStyle();
    }
}
