/*
 * Handles a step by queuing an EdtRefresh for this handler and step on the Swing event dispatch
 * thread with invokeLater, so accept returns at once.
 */
package ru.prirora.launcher.steps.actions;

import javax.swing.SwingUtilities;

import ru.prirora.launcher.callback.ActionHandler;
import ru.prirora.launcher.callback.Step;

final class EdtAction implements ActionHandler {
    @Override
    public void accept(Step step) {
        SwingUtilities.invokeLater(new EdtRefresh(this, step));
    }
}
