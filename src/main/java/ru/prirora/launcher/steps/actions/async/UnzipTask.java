package ru.prirora.launcher.steps.actions.async;

import java.io.File;
import java.util.concurrent.Callable;

import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.model.FileHeader;

/*
 * Unpacks an archive into a folder with progress.
 */
class UnzipTask {
    final InstallJob job;
    final File file;
    final File folder;

    UnzipTask(InstallJob job, File file, File folder) {
        this.job = job;
        this.file = file;
        this.folder = folder;
    }

    void run() throws Exception {
        final ZipFile zip = new ZipFile(file);
        long total = 0;
        for (FileHeader header : zip.getFileHeaders()) {
            total += header.getUncompressedSize();
        }
        new ZipProgressReporter(this, job.handle, job.handle != null, zip.getProgressMonitor()).watch(total, new Callable<Object>() {
            @Override
            public Object call() throws Exception {
                zip.extractAll(folder.getPath());
                return null;
            }
        });
        zip.close();
    }
}
