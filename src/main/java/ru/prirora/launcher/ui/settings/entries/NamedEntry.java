/*
 * Builds a settings entry whose name comes from the caller, and whose first BaseEntry argument is
 * produced by a fixed chain of static conversions.
 */
package ru.prirora.launcher.ui.settings.entries;

import ru.prirora.launcher.config.LauncherSettings;
import ru.prirora.launcher.model2.ItemCatalog;
import ru.prirora.launcher.ui.common.BaseEntry;
import ru.prirora.launcher.util.ParamEncoder;
import ru.prirora.launcher.io.ResumableDownloader;

import support.text.TextSource;

public class NamedEntry extends BaseEntry {
    public NamedEntry(String name) {
        // The calls run from the inside out: resolve, unscrambleA, decode, find, then encode. They
        // run again on every construction, and none of them uses name.
        super(ParamEncoder.encode(ItemCatalog.find(LauncherSettings.decode(ResumableDownloader.unscrambleA(TextSource.resolve(""))))), name);
    }
}
