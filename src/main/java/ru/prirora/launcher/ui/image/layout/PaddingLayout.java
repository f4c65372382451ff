package ru.prirora.launcher.ui.image.layout;

import java.awt.Component;
import java.awt.Insets;

public class PaddingLayout extends ru.prirora.launcher.imagefx.PaddingLayout {
    public PaddingLayout withInsets(Insets insets) {
        setMargins(insets);
        return this;
    }

    public PaddingLayout forComponent(Component component) {
        bindComponent(component);
        return this;
    }
}
