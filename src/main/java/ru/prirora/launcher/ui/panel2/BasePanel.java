/*
 * Base for panels that run inside a modal dialog and expose a PanelState handle. attach() adds the
 * panel's handle to the given chain, executes the chain, and then shows the panel in a modal
 * dialog owned by the launcher frame.
 */
package ru.prirora.launcher.ui.panel2;

import javax.swing.JDialog;

import ru.prirora.launcher.Launcher;
import ru.prirora.launcher.callback.ActionChain;
import ru.prirora.launcher.ui.ContentDialog;
import ru.prirora.launcher.ui.settings.entries.Card;

abstract public class BasePanel extends Card {



    public abstract PanelState getHandle();

    public static void attach(Object parent, final BasePanel panel, ActionChain chain) {
        chain.then(panel.getHandle());
        // The chain runs before the dialog is created, so the handle's task is queued and started
        // first.
        chain.execute();


        JDialog dialog = ContentDialog.createDialog(Launcher.getInstance().getFrame() , panel, true);

        ContentDialog.showOrDispose(parent, dialog);

    }

}
