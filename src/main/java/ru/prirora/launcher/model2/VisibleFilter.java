/*
 * Predicate that keeps a record only if it is enabled and not hidden; for example, a hidden but
 * enabled record is rejected.
 */
package ru.prirora.launcher.model2;

import java.util.function.Predicate;

import ru.prirora.launcher.model2.entry.Record;

class VisibleFilter implements Predicate<Record> {

	final ItemCatalog catalog;

	VisibleFilter(final ItemCatalog catalog) {
		this.catalog = catalog;
	}

	@Override
	public boolean test(Record entry) {
		return !entry.isHidden() && entry.isEnabled();
	}
}
