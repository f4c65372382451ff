package ru.prirora.launcher.ui.image.layers;

import ru.prirora.launcher.imagefx.LabelFormat;
import ru.prirora.launcher.ui.image.BufferedIcon;

public final class IconLayers {
    private IconLayers() {
    }

    public static BufferedIcon sized(BufferedIcon icon, LabelFormat... layers) {
        return LabelFormat.chain(icon, layers);
    }

    // Stands in for a string decoder that is not rebuilt: returns its argument.
    public static String decode(String value) {
        return value;
    }
}
