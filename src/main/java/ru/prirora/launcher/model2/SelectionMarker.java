/*
 * Enables visited records whose id appears in selectedRecords and, when selectedEntries is
 * non-null, passes each record's entries to SelectedEntryVisitor.
 */
package ru.prirora.launcher.model2;

import java.util.List;

import ru.prirora.launcher.util.ItemVisitor;
import ru.prirora.launcher.model2.entry.Record;

class SelectionMarker extends ItemVisitor<Record> {

	final ItemCatalog catalog;
	/**
	 * Raw lists; contains compares the record id with equals, so the list must hold ids of a
	 * matching type.
	 */
	final List selectedRecords;
	final List selectedEntries;

	SelectionMarker(final ItemCatalog catalog, final List selectedRecords, final List selectedEntries) {
		this.catalog = catalog;
		this.selectedRecords = selectedRecords;
		this.selectedEntries = selectedEntries;
	}

	@Override
	public void processItem(Record item) {
		// Only turns records on: a record missing from the list keeps its current flag, and a null
		// list skips this step.
		if (selectedRecords != null && selectedRecords.contains(item.getId())) {
			item.setEnabled(true);
		}
		if (selectedEntries != null) {
			item.visitEntries(new SelectedEntryVisitor(this, item));
		}
	}
}
