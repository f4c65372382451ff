package ru.prirora.launcher.ui.image.style;

import java.awt.Rectangle;

import ru.prirora.launcher.ui.image.BufferedIcon;
import ru.prirora.launcher.ui.image.ImageOps;
import ru.prirora.launcher.ui.image.holder.ImageHolder;

/**
 * Cuts its icon into a grid of columns x rows cells, row by row, and hands each cell to one child.
 */
public class GridStyle extends StateStyle {
    private final int columns;
    private final int rows;
    private final ImageHolder[] cells;

    public GridStyle(int columns, int rows, ImageHolder... cells) {
        this.columns = columns;
        this.rows = rows;
        this.cells = cells;
    }

    @Override
    public ImageHolder setIcon(BufferedIcon icon) {
        super.setIcon(icon);
        if (icon != null) {
            int width = Math.max(1, icon.getWidth() / columns);
            int height = Math.max(1, icon.getHeight() / rows);
            for (int i = 0; i < cells.length; i++) {
                int x = Math.min((i % columns) * width, icon.getWidth() - width);
                int y = Math.min((i / columns) * height, icon.getHeight() - height);
                cells[i].setIcon(ImageOps.crop(icon, new Rectangle(x, y, width, height)));
            }
        }
        return this;
    }
}
