package ru.prirora.launcher.ui.image.modifier;

import java.awt.Component;
import java.awt.Dimension;

import javax.swing.AbstractButton;

import ru.prirora.launcher.imagefx.SizeLayout;

public class IconStyle extends SizeLayout {
    private Component component;

    public IconStyle withSize(Dimension size) {
        setDimension(size);
        return this;
    }

    public IconStyle forComponent(Component component) {
        this.component = component;
        bindComponent(component);
        return this;
    }

    // Places the text of the bound button beside its icon (see ButtonLayout).
    public IconStyle withAlignment(int textPosition) {
        if (component instanceof AbstractButton) {
            ((AbstractButton) component).setHorizontalTextPosition(textPosition);
        }
        return this;
    }
}
