package ru.prirora.launcher.auth;

import java.awt.GridLayout;
import java.awt.Insets;

import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

import ru.prirora.launcher.layout.DpiScale;
import ru.prirora.launcher.model2.ItemCatalog;
import ru.prirora.launcher.model2.LaunchItem;

/*
 * The entries of the main screen, one per item of the catalog.
 */
public class ItemMenu extends JPanel {

    public ItemMenu(ItemCatalog catalog) {
        super(new GridLayout(0, 2, DpiScale.scaleValue(10), DpiScale.scaleValue(10)));
        setOpaque(false);
        setInheritsPopupMenu(true);
        setBorder(new EmptyBorder(DpiScale.scale(new Insets(10, 10, 10, 10))));
        for (LaunchItem item : catalog.getItems()) {
            add(new ItemOverlay(this, item));
        }
    }

}
