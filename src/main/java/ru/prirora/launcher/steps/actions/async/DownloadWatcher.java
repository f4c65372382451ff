package ru.prirora.launcher.steps.actions.async;

import java.io.File;
import java.util.concurrent.Callable;

import ru.prirora.launcher.Launcher;
import ru.prirora.launcher.model2.entry.ArchiveEntry;
import ru.prirora.launcher.util.transfer.TransferTask;

/*
 * Downloads an entry into its file with progress; a file shorter than the entry is resumed.
 */
class DownloadWatcher {
    final InstallJob job;

    DownloadWatcher(InstallJob job) {
        this.job = job;
    }

    void download(ArchiveEntry entry, final File file) throws Exception {
        final TransferTask task = new TransferTask(
                Launcher.getInstance().getSettings().getProfile().getServerAddress() + entry.getName(), entry.getSize());
        final boolean resume = file.isFile() && file.length() < entry.getSize();
        new DownloadResultTask(this, job.handle, job.handle != null, task).watch(task.getTotalLength(), new Callable<Object>() {
            @Override
            public Object call() throws Exception {
                task.downloadResumable(file, resume);
                return null;
            }
        });
    }
}
