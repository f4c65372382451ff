package ru.prirora.launcher.data.entry;

import ru.prirora.launcher.condition.Condition;

public class Record extends ru.prirora.launcher.model2.entry.Record {

	public Record(String id, String name, boolean mandatory, boolean selected, Condition condition) {
		super(id, name, mandatory, selected, condition);
	}
}
