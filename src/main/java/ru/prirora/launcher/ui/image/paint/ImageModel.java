package ru.prirora.launcher.ui.image.paint;

import ru.prirora.launcher.imagefx.LabelFormat;
import ru.prirora.launcher.ui.image.BufferedIcon;
import ru.prirora.launcher.ui.image.holder.ImageHolder;

public class ImageModel extends ImageHolder {
    public ImageModel image(BufferedIcon icon) {
        setIcon(icon);
        return this;
    }

    public ImageModel layout(LabelFormat format) {
        addLayer(format);
        return this;
    }
}
