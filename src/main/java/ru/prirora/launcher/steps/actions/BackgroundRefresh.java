package ru.prirora.launcher.steps.actions;

import ru.prirora.launcher.callback.Step;

// Refreshes the step's task away from the event thread (BackgroundAction)
final class BackgroundRefresh implements Runnable {
    final BackgroundAction owner;
    final Step step;

    BackgroundRefresh(BackgroundAction owner, Step step) {
        this.owner = owner;
        this.step = step;
    }

    @Override
    public void run() {
        step.getTask().refresh();
    }
}
