/*
 * Feeds ThemedButtonUI the image and colour models read from the button, which must be a
 * ThemedCheckBox, or the casts throw ClassCastException.
 */
package ru.prirora.launcher.ui2;

import java.awt.Color;

import javax.swing.AbstractButton;

import ru.prirora.launcher.ui.ThemedCheckBox;
import ru.prirora.launcher.model.Lookup;
import ru.prirora.launcher.model.ResettableValue;
import ru.prirora.launcher.ui.image.holder.ImageHolder;

public class ImageButtonUI extends ThemedButtonUI {
    @Override
    protected Lookup<ImageHolder> getImageModel(AbstractButton c) {
        // Raw cast: the state-style table is returned as a Lookup of ImageHolder with no
        // compile-time type check.
        return (Lookup) ((ThemedCheckBox) c).getStateStyles();
    }

    @Override
    protected Lookup<ResettableValue<Color>> getColorModel(AbstractButton c) {
        return ((ThemedCheckBox) c).getColorStates();
    }
}
