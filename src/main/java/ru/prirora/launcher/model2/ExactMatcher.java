/*
 * Scans a source's entries for one that is active and equal to the target entry, and reports the
 * outcome through getMatched.
 */
package ru.prirora.launcher.model2;

import ru.prirora.launcher.io.AsyncTask;
import ru.prirora.launcher.model2.entry.ArchiveEntry;

class ExactMatcher extends AsyncTask<ArchiveEntry, Boolean> {

	/**
	 * Stays false when no candidate matches or the source yields no entries.
	 */
	private boolean matched = false;
	final ArchiveEntry entry;
	final EntryListener listener;

	ExactMatcher(final EntryListener listener, final ArchiveEntry entry) {
		this.listener = listener;
		this.entry = entry;
	}

	@Override
	public void applyMatch(ArchiveEntry other) {
		// Inactive candidates are skipped. A match needs equal name and path by equals and the
		// same kind by ==, and stop() ends the scan at the first hit.
		if (other.isActive()) {
			if (entry.getName().equals(other.getName())) {
				if (entry.getKind() == other.getKind()) {
					if (entry.getPath().equals(other.getPath())) {
						matched = true;
						stop();
					}
				}
			}
		}
	}

	@Override
	public Boolean getMatched() {
		return matched;
	}
}
