/*
 * Final stage of the menu load flow. When the list action's chain delivers its result, it queues
 * work on the Swing event thread that runs an AsyncItemAction chain for the same item, wired to a
 * new InfoPanel. That panel is then shown in a dialog, with the finished step's task panel as
 * showOrDispose's first argument.
 */
package ru.prirora.launcher.auth;


import javax.swing.SwingUtilities;

import ru.prirora.launcher.Launcher;
import ru.prirora.launcher.callback.ActionChain;
import ru.prirora.launcher.callback.ActionHandler;
import ru.prirora.launcher.callback.Step;
import ru.prirora.launcher.callback.actions.async.AsyncItemAction;
import ru.prirora.launcher.ui.ContentDialog;
import ru.prirora.launcher.ui.panel2.InfoPanel;

class MenuLoadResultCallback implements ActionHandler {

    final MenuLoadRunnable runnable;

    MenuLoadResultCallback(MenuLoadRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void accept(Step step) {
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                InfoPanel panel = new InfoPanel();
                // The item is reached through runnable.callback.listener, the chain of references
                // back to the ItemMouseListener that started the flow.
                AsyncItemAction.create(ActionChain.create(), runnable.callback.listener.item)
                        .then(panel.getHandle()).execute();
                ContentDialog dialog = ContentDialog.createDialog(Launcher.getInstance().getFrame(), panel, true);
                ContentDialog.showOrDispose(step.getTask().getPanel(), dialog);
            }
        });
    }

}
