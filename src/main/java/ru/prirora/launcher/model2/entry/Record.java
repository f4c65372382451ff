package ru.prirora.launcher.model2.entry;

import java.util.ArrayList;
import java.util.List;

import ru.prirora.launcher.condition.Condition;
import ru.prirora.launcher.condition.Level;
import ru.prirora.launcher.model2.content.ArchiveEntry;
import ru.prirora.launcher.util.Callback;

/*
 * A part of an item (its mandatory files or an optional part) with its entries.
 */
public class Record {

	private final String id;
	private final String name;
	private final boolean mandatory;
	private final Condition condition;
	private boolean selected;
	private boolean enabled = false;
	private final List<ArchiveEntry> entries = new ArrayList<ArchiveEntry>();

	public Record(String id, String name, boolean mandatory, boolean selected, Condition condition) {
		this.id = id;
		this.name = name;
		this.mandatory = mandatory;
		this.selected = selected;
		this.condition = condition;
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public boolean isMandatory() {
		return mandatory;
	}

	public boolean hasCondition() {
		return condition != null;
	}

	public Condition getCondition() {
		return condition;
	}

	public boolean isHidden() {
		return hasCondition() && condition.getLevel() == Level.HIDDEN;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public void addEntry(ArchiveEntry entry) {
		entries.add(entry);
	}

	public <C extends Callback<? super ArchiveEntry>> C visitEntries(C callback) {
		for (ArchiveEntry entry : entries) {
			if (callback.isStopped()) {
				break;
			}
			callback.call(entry);
		}
		return callback;
	}

	public void forEachEntry(Callback<? super ArchiveEntry> callback) {
		visitEntries(callback);
	}
}
