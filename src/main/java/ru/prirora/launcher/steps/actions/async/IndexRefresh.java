package ru.prirora.launcher.steps.actions.async;

import ru.prirora.launcher.callback.Step;

// Checks again which files of the item are in place
class IndexRefresh implements Runnable {
    final FileSinkAction action;
    final Step step;

    IndexRefresh(FileSinkAction action, Step step) {
        this.action = action;
        this.step = step;
    }

    @Override
    public void run() {
        action.item.getIndex().refresh();
    }
}
