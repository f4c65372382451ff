/*
 * Receives the step for a successful, non-empty load result and defers the work to the Swing event
 * thread by queueing a MenuLoadRunnable that carries this callback and that step.
 */
package ru.prirora.launcher.auth;

import javax.swing.SwingUtilities;

import ru.prirora.launcher.callback.ActionHandler;
import ru.prirora.launcher.callback.Step;

class MenuLoadCallback implements ActionHandler {

    final ItemMouseListener listener;

    MenuLoadCallback(ItemMouseListener listener) {
        this.listener = listener;
    }

    @Override
    public void accept(Step step) {
        SwingUtilities.invokeLater(new MenuLoadRunnable(this, step));
    }

}
