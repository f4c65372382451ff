package ru.prirora.launcher.auth;

import java.awt.Dimension;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;

import ru.prirora.launcher.layout.DpiScale;
import ru.prirora.launcher.ui.ContextMenu;
import ru.prirora.launcher.ui.panel.auth.ComponentHighlighter;

/**
 * The main screen's menu: reload, settings and the loading dialog.
 */
public class MenuActions extends ContextMenu {

    public MenuActions() {
        addItem(new ReloadActionListener(this));
        addItem(new ShowAboutActionListener(this));
        addItem(new ShowLoadingDialogListener(this));
        new ComponentHighlighter(this);
    }

    private void addItem(ActionListener listener) {
        JMenuItem item = new JMenuItem();
        item.setPreferredSize(DpiScale.scale(new Dimension(150, 26)));
        item.addActionListener(listener);
        add(item);
    }

}
