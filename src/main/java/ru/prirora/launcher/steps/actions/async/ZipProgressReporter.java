/*
 * Progress task that, each time it runs, copies the zip4j monitor's completed work into its task
 * handle's progress, so the display shows the unzip state at that moment.
 */
package ru.prirora.launcher.steps.actions.async;

import net.lingala.zip4j.progress.ProgressMonitor;

import ru.prirora.launcher.ui.panel2.TaskHandle;

class ZipProgressReporter extends ProgressTask {
    final UnzipTask owner;
    final ProgressMonitor monitor;

    ZipProgressReporter(UnzipTask owner, TaskHandle handle, boolean enabled, ProgressMonitor monitor) {
        super(handle, enabled);
        this.owner = owner;
        this.monitor = monitor;
    }

    @Override
    public void runTask() {
        getHandle().setProgress(monitor.getWorkCompleted());
    }
}
