package ru.prirora.launcher.model2;

import ru.prirora.launcher.util.ItemVisitor;
import ru.prirora.launcher.model2.entry.Record;
import ru.prirora.launcher.model2.entry.ItemSource;

class ItemProcessor extends ItemVisitor<Record> {

	final ItemSource source;
	final SourceMerger outer;

	ItemProcessor(final SourceMerger outer, final ItemSource source) {
		this.outer = outer;
		this.source = source;
	}

	@Override
	public void processItem(Record item) {
		item.setEnabled(source.visitRecords(new ItemMatcher(this, item)).getMatched());
		item.visitEntries(new EntryListener(this));
	}
}
