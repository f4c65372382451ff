package ru.prirora.launcher.steps.actions.async;

import java.io.File;
import java.util.List;

import ru.prirora.launcher.model2.LaunchItem;
import ru.prirora.launcher.model2.content.ArchiveEntry;
import ru.prirora.launcher.ui.panel2.TaskHandle;

/*
 * Fetches entries of an item into its folder and unpacks the archives among them.
 */
public class InstallJob {
    final LaunchItem item;
    final TaskHandle handle;

    public InstallJob(LaunchItem item, TaskHandle handle) {
        this.item = item;
        this.handle = handle;
    }

    public void run(List<? extends ArchiveEntry> entries) throws Exception {
        for (ArchiveEntry entry : entries) {
            File file = item.getIndex().getFile(entry);
            new DownloadWatcher(this).download(entry, file);
            if (entry.getKind() == ArchiveEntry.Kind.ARCHIVE) {
                new ExtractTask(this, entry, file).complete(item);
            }
            item.getSource().fireProcessed(entry);
        }
    }
}
