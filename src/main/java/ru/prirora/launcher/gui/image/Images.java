package ru.prirora.launcher.gui.image;

import ru.prirora.launcher.ui.image.BufferedIcon;

public final class Images {
    private Images() {
    }

    public static BufferedIcon load(String path) {
        return BufferedIcon.fromPath(path);
    }
}
