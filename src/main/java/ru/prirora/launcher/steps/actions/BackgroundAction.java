/*
 * Handles a step by wrapping this handler and the step in a BackgroundRefresh and passing it to
 * TaskExecutor.execute instead of running the refresh directly.
 */
package ru.prirora.launcher.steps.actions;

import ru.prirora.launcher.callback.ActionHandler;
import ru.prirora.launcher.callback.Step;
import ru.prirora.launcher.swing.util.TaskExecutor;

final class BackgroundAction implements ActionHandler {
    @Override
    public void accept(Step step) {
        TaskExecutor.execute(
                new BackgroundRefresh(this, step)
        );
    }
}
