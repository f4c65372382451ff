package ru.prirora.launcher.callback.actions.async;

import ru.prirora.launcher.callback.Mapper;
import ru.prirora.launcher.callback.Step;
import ru.prirora.launcher.model2.LaunchItem;

/*
 * Works out which files of an item are missing here or differ from the listed ones (size or checksum).
 */
public class LoadItemAction implements Mapper {

    private final LaunchItem item;

    public LoadItemAction(LaunchItem item) {
        this.item = item;
    }

    @Override
    public Object apply(Step step) {
        item.getIndex().refresh();
        return item.getCatalog().getMissingEntries(item);
    }
}
