package ru.prirora.launcher.gui.image.state;

import ru.prirora.launcher.imagefx.LabelFormat;
import ru.prirora.launcher.ui.image.BufferedIcon;
import ru.prirora.launcher.ui.image.style.StateStyle;

public class StyledImage extends StateStyle {
    public StyledImage setSource(BufferedIcon icon) {
        setIcon(icon);
        return this;
    }

    public StyledImage setTransform(LabelFormat transform) {
        addLayer(transform);
        return this;
    }
}
