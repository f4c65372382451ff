/*
 * On each action, builds a new SettingsDialog with a false argument, wraps it in a ContentDialog
 * owned by the launcher frame, and shows it with null as showOrDispose's first argument.
 */
package ru.prirora.launcher.auth;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import ru.prirora.launcher.Launcher;
import ru.prirora.launcher.ui.ContentDialog;
import ru.prirora.launcher.settings.dialog.SettingsDialog;

class ShowAboutActionListener implements ActionListener {

    final MenuActions menu;

    ShowAboutActionListener(MenuActions menu) {
        this.menu = menu;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        ContentDialog dialog =
                ContentDialog.createDialog(Launcher.getInstance().getFrame(), new SettingsDialog(false), true);
        ContentDialog.showOrDispose(null, dialog);
    }

}
