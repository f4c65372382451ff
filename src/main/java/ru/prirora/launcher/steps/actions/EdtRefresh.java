package ru.prirora.launcher.steps.actions;

import ru.prirora.launcher.callback.Step;

// Refreshes the step's task on the event thread (EdtAction)
final class EdtRefresh implements Runnable {
    final EdtAction owner;
    final Step step;

    EdtRefresh(EdtAction owner, Step step) {
        this.owner = owner;
        this.step = step;
    }

    @Override
    public void run() {
        step.getTask().refresh();
    }
}
