/*
 * Handles a step by passing an IndexRefresh built from this handler and the step to TaskExecutor;
 * the LaunchItem given to the constructor stays in the item field.
 */
package ru.prirora.launcher.steps.actions.async;

import ru.prirora.launcher.model2.LaunchItem;
import ru.prirora.launcher.callback.ActionHandler;
import ru.prirora.launcher.callback.Step;
import ru.prirora.launcher.swing.util.TaskExecutor;

final class FileSinkAction implements ActionHandler {
    final LaunchItem item;

    @Override
    public void accept(Step step) {
        TaskExecutor.execute(new IndexRefresh(this, step));
    }

    FileSinkAction(LaunchItem item) {
        super();
        this.item = item;
    }
}
