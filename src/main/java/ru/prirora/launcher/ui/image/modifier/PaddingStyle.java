package ru.prirora.launcher.ui.image.modifier;

import java.awt.Component;
import java.awt.Insets;

import ru.prirora.launcher.imagefx.PaddingLayout;

public class PaddingStyle extends PaddingLayout {
    public PaddingStyle withInsets(Insets insets) {
        setMargins(insets);
        return this;
    }

    public PaddingStyle attachTo(Component component) {
        bindComponent(component);
        return this;
    }
}
