/*
 * Predicate that accepts an archive entry exactly when its isActive flag is true and rejects every
 * inactive entry.
 */
package ru.prirora.launcher.model2;

import java.util.function.Predicate;

import ru.prirora.launcher.model2.entry.ArchiveEntry;

class ActivePredicate implements Predicate<ArchiveEntry> {

	final ItemCatalog catalog;

	ActivePredicate(final ItemCatalog catalog) {
		this.catalog = catalog;
	}

	@Override
	public boolean test(ArchiveEntry entry) {
		return entry.isActive();
	}
}
