/*
 * Paints a ContextMenu as a single background icon from its items table, at the menu's top-left.
 * The menu is made non-opaque, and the default popup painting is not called.
 */
package ru.prirora.launcher.ui2;

import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.plaf.basic.BasicPopupMenuUI;

import app.KeyCodec;
import app.strings.codec.StringCodec;
import ru.prirora.launcher.ui.ContextMenu;
import ru.prirora.launcher.ui.image.BufferedIcon;
import ru.prirora.launcher.ui.image.holder.ImageHolder;
import ru.prirora.launcher.ui.text.TextCodec;

public class ImagePopupMenuUI extends BasicPopupMenuUI {
    @Override
    public void installUI(JComponent c) {
        super.installUI(c);

        c.setOpaque(false);
    }

    @Override
    public void paint(Graphics g, JComponent c) {
        ImageHolder background;
        BufferedIcon icon;
        // The item key is built at run time by four nested codec calls; that key must be present
        // in getItems, or background is null and the next line throws.
        background = ((ContextMenu) c).getItems().get(
                KeyCodec.unscramble(
                        StringCodec.decode(
                                TextCodec.decode(
                                        KeyCodec.unmask("")
                                )
                        )
                )
        );

        // With no icon loaded nothing is painted, and the transparent menu shows what lies
        // beneath.
        if ((icon = background.getIcon()) != null) {
            icon.paintIcon(c, g, 0, 0);
        }
    }
}
