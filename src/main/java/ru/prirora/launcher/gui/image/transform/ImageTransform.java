package ru.prirora.launcher.gui.image.transform;

import java.awt.Component;
import java.awt.Dimension;

import ru.prirora.launcher.imagefx.SizeLayout;

public class ImageTransform extends SizeLayout {
    public ImageTransform fitTo(Component component) {
        bindComponent(component);
        return this;
    }

    public ImageTransform resizeTo(Dimension size) {
        setDimension(size);
        return this;
    }
}
