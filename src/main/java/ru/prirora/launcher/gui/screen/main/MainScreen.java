package ru.prirora.launcher.gui.screen.main;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.JPanel;
import javax.swing.JScrollPane;

import ru.prirora.launcher.auth.ItemMenu;
import ru.prirora.launcher.auth.MenuActions;
import ru.prirora.launcher.layout.DpiScale;
import ru.prirora.launcher.model2.ItemCatalog;

/*
 * The screen after the login: the items of the profile's catalog; a right click beside them opens the menu.
 */
public class MainScreen extends JPanel {

    private final ItemCatalog catalog;

    public MainScreen(ItemCatalog catalog) {
        super(new BorderLayout());
        this.catalog = catalog;
        setOpaque(false);
        setPreferredSize(DpiScale.scale(new Dimension(550, 450)));
        setComponentPopupMenu(new MenuActions());
        JScrollPane scroll = new JScrollPane(new ItemMenu(catalog));
        scroll.setOpaque(false);
        scroll.getViewport().setOpaque(false);
        scroll.setBorder(null);
        scroll.setInheritsPopupMenu(true);
        scroll.getViewport().setInheritsPopupMenu(true);
        add(scroll, BorderLayout.CENTER);
    }

    public ItemCatalog getCatalog() {
        return catalog;
    }
}
