/*
 * Finds a record with the same id in a source and reports whether that source's copy is enabled.
 */
package ru.prirora.launcher.model2;

import ru.prirora.launcher.io.AsyncTask;
import ru.prirora.launcher.model2.entry.Record;

class ItemMatcher extends AsyncTask<Record, Boolean> {

	final Record record;
	private boolean matched = false;
	final ItemProcessor processor;

	ItemMatcher(final ItemProcessor processor, final Record record) {
		this.processor = processor;
		this.record = record;
	}

	@Override
	public Boolean getMatched() {
		return matched;
	}

	@Override
	public void applyMatch(Record other) {
		if (record.getId().equals(other.getId())) {
			// The first id match decides the result, even when its flag is false, and stop() means
			// later duplicates are never seen.
			matched = other.isEnabled();
			stop();
		}
	}

}
