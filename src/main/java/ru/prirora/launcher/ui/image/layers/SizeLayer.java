package ru.prirora.launcher.ui.image.layers;

import java.awt.Dimension;

import ru.prirora.launcher.imagefx.SizeLayout;

public class SizeLayer extends SizeLayout {
    public SizeLayer withSize(Dimension size) {
        setDimension(size);
        return this;
    }
}
