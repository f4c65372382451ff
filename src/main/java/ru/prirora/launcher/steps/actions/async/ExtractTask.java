/*
 * Async task for one archive entry and target file in an install job; its result is its finished
 * flag. Completing it with a LaunchItem registers an UnpackCallback on the item's source and calls
 * finish straight away if the task is already marked finished.
 */
package ru.prirora.launcher.steps.actions.async;

import java.io.File;

import ru.prirora.launcher.model2.LaunchItem;
import ru.prirora.launcher.model.archive.ArchiveEntry;
import ru.prirora.launcher.io.AsyncTask;

class ExtractTask extends AsyncTask {
    final InstallJob job;
    final ArchiveEntry entry;
    final File file;
    boolean finished = false;

    @Override
    public Object getResult() {
        return isFinished();
    }

    @Override
    public void complete(Object item) {
        // The item must be a LaunchItem, or the cast throws ClassCastException.
        completeWith((LaunchItem) item);
    }

    public void completeWith(LaunchItem launchItem) {
        launchItem.getSource().addListener(new UnpackCallback(this));
        if (isFinished()) {
            finish();
        }

    }

    public Boolean isFinished() {
        return finished;
    }

    ExtractTask(InstallJob job, ArchiveEntry entry, File file) {
        super();
        this.job = job;
        this.entry = entry;
        this.file = file;
    }
}
