/*
 * Paints a ViewComponent as its model's icon, drawn at the top-left corner, and sizes it to that
 * icon. With no icon it paints and sizes as the default ComponentUI would.
 */
package ru.prirora.launcher.ui2;

import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;

import ru.prirora.launcher.ui.ViewComponent;
import ru.prirora.launcher.ui.image.BufferedIcon;

public class ImageComponentUI extends ComponentUI {
    @Override
    public void paint(Graphics g, JComponent c) {
        super.paint(g, c);

        BufferedIcon image;

        if ((image = ((ViewComponent) c).getModel().getIcon()) != null) {
            g.drawImage(image.getImage(), 0, 0, c);
        }
    }

    @Override
    public void uninstallUI(JComponent c) {
        super.uninstallUI(c);

        // Restores the opacity that installUI cleared, so the component paints its own background
        // again after this UI is removed.
        c.setOpaque(true);
    }

    @Override
    public Dimension getPreferredSize(JComponent c) {
        BufferedIcon image;

        if ((image = ((ViewComponent) c).getModel().getIcon()) != null) {
            return new Dimension(image.getWidth(), image.getHeight());
        } else {
            // No icon, so the default size applies.
            return super.getPreferredSize(c);
        }
    }

    @Override
    public void installUI(JComponent c) {
        super.installUI(c);

        // Non-opaque so the parent shows through wherever the icon leaves pixels uncovered.
        c.setOpaque(false);
    }
}
