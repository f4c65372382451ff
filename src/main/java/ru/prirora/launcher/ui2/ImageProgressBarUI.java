/*
 * Draws an ItemProgressBar from images in its items table: first a background image over the whole
 * bar, then the foreground image cut off at the filled amount. The fill runs left to right when
 * horizontal and top to bottom otherwise. Indeterminate mode fills only the moving box, in the
 * foreground colour.
 */
package ru.prirora.launcher.ui2;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;

import javax.swing.JComponent;
import javax.swing.JProgressBar;
import javax.swing.plaf.basic.BasicProgressBarUI;

import app.strings.cipher.StringCipher;
import ru.prirora.launcher.config.ConfigCodec;
import ru.prirora.launcher.config.LauncherSettings;
import ru.prirora.launcher.ui.ItemProgressBar;
import ru.prirora.launcher.ui.image.BufferedIcon;
import ru.prirora.launcher.io.FileUtils;

public class ImageProgressBarUI extends BasicProgressBarUI {
    @Override
    protected void paintIndeterminate(Graphics g, JComponent c) {
        // Graphics that are not Graphics2D paint nothing.
        if (!(g instanceof Graphics2D)) {
            return;
        }

        Insets b = progressBar.getInsets();
        int barRectWidth = progressBar.getWidth()  - (b.right + b.left);
        int barRectHeight = progressBar.getHeight() - (b.top + b.bottom);
        if (barRectWidth <= 0 || barRectHeight <= 0) {
            return;
        }

        Graphics2D g2 = (Graphics2D) g;
        // getBox reuses and returns boxRect; when it returns null nothing is drawn.
        boxRect = getBox(boxRect);
        if (boxRect != null) {
            g2.setColor(progressBar.getForeground());
            g2.fillRect(boxRect.x, boxRect.y, boxRect.width, boxRect.height);
        }
    }

    @Override
    protected void paintDeterminate(Graphics g, JComponent c) {
        if (!(g instanceof Graphics2D)) {
            return;
        }

        ItemProgressBar progressBar;
        Insets b;
        int barRectWidth;
        int barRectHeight;
        int amountFull;
        Graphics2D g2;
        BufferedIcon image;

        progressBar = (ItemProgressBar) c;
        // Zero insets, so any border on the bar is ignored and the images start at 0,0; the fill
        // amount is also measured over the full size.
        b = new Insets(0, 0, 0, 0);
        barRectWidth = progressBar.getWidth() - (b.right + b.left);
        barRectHeight = progressBar.getHeight() - (b.top + b.bottom);

        if ((barRectWidth <= 0) || (barRectHeight <= 0)) {
            return;
        }

        // Filled length in pixels along the orientation; e.g. a width of 200 at 40 percent gives
        // about 80.
        amountFull = getAmountFull(b, barRectWidth, barRectHeight);
        g2 = (Graphics2D) g;

        // Key built at run time through a chain of codec calls; if it is missing from the table,
        // get returns null and the getIcon call throws.
        if ((image = progressBar.getItems().get(FileUtils.unscrambleA(
                LauncherSettings.unmask(ConfigCodec.decode(StringCipher.decrypt("")))
        )).getIcon()) != null) {
            // Source and destination rectangles are equal, so the image is drawn unscaled and
            // cropped to the component's size.
            g2.drawImage(image.getImage(), 0, 0, c.getWidth(), c.getHeight(), 0, 0, c.getWidth(), c.getHeight(), c);
        }

        if ((image = progressBar.getItems().get("foreground").getIcon()) != null) {
            if (progressBar.getOrientation() == JProgressBar.HORIZONTAL) {
                // Source and destination both end at amountFull, so more of the foreground is
                // revealed as progress grows, rather than stretched.
                g2.drawImage(image.getImage(), 0, 0, amountFull, c.getHeight(), 0, 0, amountFull, c.getHeight(), c);
            } else {
                // Vertical bars fill from the top edge downward by amountFull rows.
                g2.drawImage(image.getImage(), 0, 0, c.getWidth(), amountFull, 0, 0,  c.getWidth(), amountFull, c);
            }
        }
    }
}
