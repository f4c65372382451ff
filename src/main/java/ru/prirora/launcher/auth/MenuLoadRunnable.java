/*
 * Runs on the Swing event thread after a successful load whose value is a non-empty list. It gives
 * that list and the item to an AsyncListAction chain that feeds a LoadingPanel and passes its
 * result to MenuLoadResultCallback. It then shows the loading panel in a dialog, with the current
 * step's task panel as the first argument.
 */
package ru.prirora.launcher.auth;

import java.util.List;

import ru.prirora.launcher.Launcher;
import ru.prirora.launcher.callback.ActionChain;
import ru.prirora.launcher.callback.Step;
import ru.prirora.launcher.callback.actions.async.AsyncListAction;
import ru.prirora.launcher.ui.ContentDialog;
import ru.prirora.launcher.ui.screen.dialog.panel.LoadingPanel;

class MenuLoadRunnable implements Runnable {

    final MenuLoadCallback callback;
    final Step step;

    MenuLoadRunnable(MenuLoadCallback callback, Step step) {
        this.callback = callback;
        this.step = step;
    }

    @Override
    public void run() {
        // The raw cast relies on this runnable being queued only after the earlier predicate saw a
        // successful, non-empty List value.
        List downloadList = (List) step.getResult().getValue();
        LoadingPanel panel = new LoadingPanel();
        ContentDialog dialog = ContentDialog.createDialog(Launcher.getInstance().getFrame(), panel, true);
        AsyncListAction.create(ActionChain.create(), callback.listener.item, downloadList)
                .then(panel.getHandle())
                .onResult(new MenuLoadResultCallback(this))
                .execute();
        ContentDialog.showOrDispose(step.getTask().getPanel(), dialog);
    }

}
