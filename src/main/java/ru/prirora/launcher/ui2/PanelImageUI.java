/*
 * Paints a ModelPanel's model icon at the top-left after the default panel painting. It keeps the
 * panel non-opaque while installed, so areas the icon leaves unpainted show the parent.
 */
package ru.prirora.launcher.ui2;

import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.plaf.PanelUI;

import ru.prirora.launcher.ui.ModelPanel;
import ru.prirora.launcher.ui.image.BufferedIcon;

public class PanelImageUI extends PanelUI {
    @Override
    public void paint(Graphics g, JComponent c) {
        super.paint(g, c);

        BufferedIcon image;

        if ((image = ((ModelPanel) c).getModel().getIcon()) != null) {
            g.drawImage(image.getImage(), 0, 0, c);
        }
    }

    @Override
    public void uninstallUI(JComponent c) {
        super.uninstallUI(c);

        // Undoes the change made in installUI when another UI replaces this one.
        c.setOpaque(true);
    }

    @Override
    public void installUI(JComponent c) {
        super.installUI(c);

        c.setOpaque(false);
    }
}
