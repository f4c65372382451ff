/*
 * Progress task that, each time it runs, copies the transfer's amount transferred so far into its
 * task handle's progress; owner is stored but not read here.
 */
package ru.prirora.launcher.steps.actions.async;

import ru.prirora.launcher.ui.panel2.TaskHandle;
import ru.prirora.launcher.util.transfer.TransferTask;

class DownloadResultTask extends ProgressTask {
    final DownloadWatcher owner;
    final TransferTask task;

    DownloadResultTask(DownloadWatcher owner, TaskHandle handle, boolean enabled, TransferTask task) {
        super(handle, enabled);
        this.owner = owner;
        this.task = task;
    }

    @Override
    public void runTask() {
        getHandle().setProgress(task.getTransferred());
    }
}
