package ru.prirora.launcher.steps.actions;

import ru.prirora.launcher.callback.Step;

// Refreshes the step's task on the event thread (SwingRunnerAction)
final class SwingRunnerRefresh implements Runnable {
    final SwingRunnerAction owner;
    final Step step;

    SwingRunnerRefresh(SwingRunnerAction owner, Step step) {
        this.owner = owner;
        this.step = step;
    }

    @Override
    public void run() {
        step.getTask().refresh();
    }
}
