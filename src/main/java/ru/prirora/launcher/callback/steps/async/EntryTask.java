package ru.prirora.launcher.callback.steps.async;

import java.util.List;

import ru.prirora.launcher.callback.ActionChain;
import ru.prirora.launcher.callback.ActionHandler;
import ru.prirora.launcher.callback.actions.async.AsyncListAction;
import ru.prirora.launcher.model2.LaunchItem;
import ru.prirora.launcher.model2.content.ArchiveEntry;
import ru.prirora.launcher.ui.panel2.TaskHandle;

/*
 * Fetches chosen entries of an item on a chain: progress goes to a handle, the last step to a handler.
 */
public class EntryTask {

    private final ActionChain chain;

    private EntryTask(ActionChain chain) {
        this.chain = chain;
    }

    public static EntryTask create(ActionChain chain, LaunchItem item, List<ArchiveEntry> entries) {
        return new EntryTask(AsyncListAction.create(chain, item, entries));
    }

    public EntryTask withProgress(TaskHandle handle) {
        chain.then(handle);
        return this;
    }

    public EntryTask onFinish(ActionHandler handler) {
        chain.onResult(handler);
        return this;
    }

    public void start() {
        chain.execute();
    }
}
