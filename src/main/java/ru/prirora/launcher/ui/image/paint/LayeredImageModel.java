package ru.prirora.launcher.ui.image.paint;

import ru.prirora.launcher.ui.image.holder.ImageHolder;
import ru.prirora.launcher.ui.image.style.GridStyle;

public class LayeredImageModel extends GridStyle {
    public LayeredImageModel(int columns, int rows, ImageHolder... layers) {
        super(columns, rows, layers);
    }
}
