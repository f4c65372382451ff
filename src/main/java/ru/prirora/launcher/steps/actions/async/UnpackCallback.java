package ru.prirora.launcher.steps.actions.async;

import java.io.File;

import ru.prirora.launcher.model.archive.ArchiveEntry;
import ru.prirora.launcher.util.Callback;

// Unpacks the archive of an extract task once its entry has been fetched
class UnpackCallback extends Callback<ArchiveEntry> {
    final ExtractTask task;

    UnpackCallback(ExtractTask task) {
        this.task = task;
    }

    @Override
    public void call(ArchiveEntry entry) {
        if (entry != task.entry) {
            return;
        }
        try {
            new UnzipTask(task.job, task.file, new File(task.job.item.getIndex().getDirectory(), entry.getTarget())).run();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        task.finished = true;
        stop();
    }
}
