package ru.prirora.launcher.model2;

import ru.prirora.launcher.model2.entry.ItemSource;

/*
 * Carries over from an item's previous source which records were in use and which entries were in place.
 */
public class SourceMerger {

	public void merge(ItemSource target, ItemSource previous) {
		target.visitRecords(new ItemProcessor(this, previous));
	}
}
