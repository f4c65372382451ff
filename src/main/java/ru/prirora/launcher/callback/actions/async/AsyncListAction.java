package ru.prirora.launcher.callback.actions.async;

import java.util.List;

import ru.prirora.launcher.callback.ActionChain;
import ru.prirora.launcher.callback.Mapper;
import ru.prirora.launcher.callback.Step;
import ru.prirora.launcher.model2.LaunchItem;
import ru.prirora.launcher.model2.content.ArchiveEntry;
import ru.prirora.launcher.steps.actions.async.InstallJob;
import ru.prirora.launcher.ui.panel2.TaskHandle;

/*
 * Fetches and unpacks the listed files of an item, reporting the progress to the chain's task.
 */
public class AsyncListAction implements Mapper {

    private final LaunchItem item;
    private final List<ArchiveEntry> entries;

    AsyncListAction(LaunchItem item, List<ArchiveEntry> entries) {
        this.item = item;
        this.entries = entries;
    }

    public static ActionChain create(ActionChain chain, LaunchItem item, List<ArchiveEntry> entries) {
        return chain.then(new AsyncListAction(item, entries));
    }

    @Override
    public Object apply(Step step) throws Exception {
        new InstallJob(item, (TaskHandle) step.getTask()).run(entries);
        return entries;
    }
}
