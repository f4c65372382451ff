package ru.prirora.launcher.model2;

import ru.prirora.launcher.model2.entry.ArchiveEntry;
import ru.prirora.launcher.model2.entry.Record;
import ru.prirora.launcher.util.ItemVisitor;

class SelectedEntryVisitor extends ItemVisitor<ArchiveEntry> {

	final SelectionMarker marker;
	final Record record;

	SelectedEntryVisitor(final SelectionMarker marker, final Record record) {
		this.marker = marker;
		this.record = record;
	}

	@Override
	public void processItem(ArchiveEntry entry) {
		if (marker.selectedEntries.contains(entry.getName())) {
			entry.setActive(true);
		}
	}
}
