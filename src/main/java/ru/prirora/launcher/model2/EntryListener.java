/*
 * For each visited archive entry, sets the active flag to whether the processor's source holds an
 * active entry with equal name, kind and path, found through ExactMatcher.
 */
package ru.prirora.launcher.model2;

import ru.prirora.launcher.util.ItemVisitor;
import ru.prirora.launcher.model2.entry.ArchiveEntry;

class EntryListener extends ItemVisitor<ArchiveEntry> {

	final ItemProcessor processor;

	EntryListener(final ItemProcessor processor) {
		this.processor = processor;
	}

	@Override
	public void processItem(ArchiveEntry entry) {
		entry.setActive(processor.source.visitEntries(new ExactMatcher(this, entry)).getMatched());
	}

}
