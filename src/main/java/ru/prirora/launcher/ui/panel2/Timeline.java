/*
 * A PanelState that also carries timing: start and end timestamps, an easing entry, and
 * per-TaskHandle delay and duration. The with* methods return a Timeline so calls can be chained.
 */
package ru.prirora.launcher.ui.panel2;

import ru.prirora.launcher.model.archive.ArchiveEntry;

public interface Timeline extends PanelState{


    long getDurationFor(TaskHandle handle);

    Timeline withStart(long timestamp);

    Timeline withEasing(ArchiveEntry entry);

    long getStart();

    long getEnd();

    Timeline withDelay(TaskHandle handle, long delayMs);

    Timeline withDuration(TaskHandle handle, long durationMs);

    Timeline withEnd(long timestamp);

    ArchiveEntry getEasing();
}
