package ru.prirora.launcher.steps.actions.async;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.Callable;

import ru.prirora.launcher.ui.panel2.TaskHandle;

/*
 * Reports the progress of a piece of work to a panel's handle, every tenth of a second while the work runs.
 */
abstract class ProgressTask extends TimerTask {
    private final TaskHandle handle;
    private final boolean enabled;

    ProgressTask(TaskHandle handle, boolean enabled) {
        this.handle = handle;
        this.enabled = enabled;
    }

    TaskHandle getHandle() {
        return handle;
    }

    public abstract void runTask();

    @Override
    public void run() {
        if (enabled) {
            runTask();
        }
    }

    final void watch(long total, Callable<?> work) throws Exception {
        if (enabled) {
            handle.setMaximum(total);
        }
        Timer timer = new Timer(true);
        timer.schedule(this, 0, 100);
        try {
            work.call();
        } finally {
            timer.cancel();
            run();
        }
    }
}
