package ru.prirora.launcher.ui.image.style;

import ru.prirora.launcher.ui.image.BufferedIcon;

public class StateStyle extends Style {
    public StateStyle withIcon(BufferedIcon icon) {
        setIcon(icon);
        return this;
    }
}
