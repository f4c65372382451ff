/*
 * Paints a JLayer's view into an offscreen ARGB image, stores that image in an image holder that
 * others reach through getImageHolder, then draws it. When the holder is disabled or the layer has
 * no area, the view is painted straight through.
 */
package ru.prirora.launcher.ui2;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import javax.swing.JComponent;
import javax.swing.JLayer;
import javax.swing.plaf.LayerUI;

import ru.prirora.launcher.ui.image.BufferedIcon;
import ru.prirora.launcher.ui.image.holder.ImageHolder;
import ru.prirora.launcher.ui.image.holder.ImageHolders;

public class ImageLayerUI extends LayerUI {
    private final ImageHolder imageHolder;

    public ImageLayerUI() {
        imageHolder = ImageHolders.create();
    }

    @Override
    public void paint(Graphics g, JComponent c) {
        BufferedImage image;

        if (imageHolder.isEnabled() && (image = snapshot(g, c)) != null) {
            // The holder keeps only the latest snapshot, replaced on every enabled paint.
            imageHolder.setIcon(BufferedIcon.wrap(image));
            g.drawImage(imageHolder.getIcon().getImage(), 0, 0, null);
        } else {
            super.paint(g, c);
        }
    }

    /**
     * Returns null when width or height is zero or less, since BufferedImage rejects such sizes.
     */
    private BufferedImage snapshot(Graphics g, JComponent c) {
        BufferedImage result;
        Graphics2D newGraphics;
        int width, height;

        width = c.getWidth();
        height = c.getHeight();

        if (width > 0 && height > 0) {
            result = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
            newGraphics = result.createGraphics();
            // Copies the clip so only the region being repainted is drawn into the image; pixels
            // outside it stay transparent.
            newGraphics.setClip(g.getClip());
            super.paint(newGraphics, c);
            // Releases the offscreen graphics; the image itself stays usable.
            newGraphics.dispose();
        } else {
            result = null;
        }

        return result;
    }

    @Override
    public void paintImmediately(int x, int y, int w, int h, JLayer l) {
        super.paintImmediately(x, y, w, h, l);
    }

    public ImageHolder getImageHolder() {
        return imageHolder;
    }
}
