/*
 * Adapts a BufferedImage to Swing's Icon interface, painting it unscaled at the given position and
 * reporting the image's own pixel size.
 */
package ru.prirora.launcher.ui.image;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.image.BufferedImage;

import javax.swing.Icon;

import ru.prirora.launcher.Launcher;

public class BufferedIcon implements Icon {
    private final BufferedImage image;

    public BufferedIcon(BufferedImage image) {
        // A null image is replaced by a 1x1 ARGB image, so width, height and painting never see
        // null.
        if (image == null) {
            image = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB);
        }
        this.image = image;
    }

    public static BufferedIcon wrap(BufferedImage image) {
        return new BufferedIcon(image);
    }

    public static BufferedIcon fromPath(String path) {
        // Delegates the path lookup to the current layout's layer; this class adds no caching or
        // fallback of its own.
        return Launcher.getInstance().getLayout().getLayer().getIcon(path);
    }

    public BufferedImage getImage() {
        return image;
    }

    @Override
    public void paintIcon(Component c, Graphics g, int x, int y) {
        g.drawImage(getImage(), x, y, c);
    }

    @Override
    public int getIconWidth() {
        return getWidth();
    }

    @Override
    public int getIconHeight() {
        return getHeight();
    }

    public int getWidth() {
        return image.getWidth();
    }

    public int getHeight() {
        return image.getHeight();
    }

    public Dimension getSize() {
        // Returns a new Dimension on each call, so a caller may modify it without affecting the
        // icon.
        return new Dimension(getWidth(), getHeight());
    }
}
