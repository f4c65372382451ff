/*
 * On each action, starts a LoadingAction chain that feeds a new InfoPanel through its handle, then
 * shows that panel in a ContentDialog owned by the launcher frame.
 */
package ru.prirora.launcher.auth;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import ru.prirora.launcher.Launcher;
import ru.prirora.launcher.callback.ActionChain;
import ru.prirora.launcher.callback.actions.LoadingAction;
import ru.prirora.launcher.ui.ContentDialog;
import ru.prirora.launcher.ui.panel2.InfoPanel;

class ShowLoadingDialogListener implements ActionListener {

    final MenuActions menu;

    ShowLoadingDialogListener(MenuActions menu) {
        this.menu = menu;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        InfoPanel panel = new InfoPanel();
        // The chain is executed before the dialog is built, so the panel is already attached to
        // the chain when it appears.
        LoadingAction.create(ActionChain.create())
            .then(panel.getHandle())
            .execute();
        ContentDialog dialog = ContentDialog.createDialog(Launcher.getInstance().getFrame(), panel, true);
        ContentDialog.showOrDispose(null, dialog);
    }

}
