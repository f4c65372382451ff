/*
 * Syncs each visited record with a source: the record takes its enabled flag from the source copy
 * with the same id, then its entries' active flags are updated through EntryListener.
 */
package ru.prirora.launcher.model2;

import ru.prirora.launcher.util.ItemVisitor;
import ru.prirora.launcher.model2.entry.Record;
import ru.prirora.launcher.model2.entry.ItemSource;

class ItemProcessor extends ItemVisitor<Record> {

	final ItemSource source;
	final SourceMerger merger;

	ItemProcessor(final SourceMerger merger, final ItemSource source) {
		this.merger = merger;
		this.source = source;
	}

	@Override
	public void processItem(Record item) {
		// A record whose id is absent from the source ends up disabled, because the matcher's
		// result stays false.
		item.setEnabled(source.visitRecords(new ItemMatcher(this, item)).getMatched());
		item.visitEntries(new EntryListener(this));
	}
}
