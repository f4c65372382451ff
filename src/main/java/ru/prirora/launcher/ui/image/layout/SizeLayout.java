package ru.prirora.launcher.ui.image.layout;

import java.awt.Component;
import java.awt.Dimension;

public class SizeLayout extends ru.prirora.launcher.imagefx.SizeLayout {
    public SizeLayout withSize(Dimension size) {
        setDimension(size);
        return this;
    }

    public SizeLayout of(Component component) {
        bindComponent(component);
        return this;
    }
}
