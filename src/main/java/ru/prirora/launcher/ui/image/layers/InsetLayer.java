package ru.prirora.launcher.ui.image.layers;

import java.awt.Component;
import java.awt.Insets;

import ru.prirora.launcher.imagefx.PaddingLayout;

public class InsetLayer extends PaddingLayout {
    public InsetLayer withInsets(Insets insets) {
        setMargins(insets);
        return this;
    }

    public InsetLayer withComponent(Component component) {
        bindComponent(component);
        return this;
    }
}
