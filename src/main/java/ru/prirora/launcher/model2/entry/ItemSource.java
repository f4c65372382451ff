package ru.prirora.launcher.model2.entry;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import ru.prirora.launcher.model2.content.ArchiveEntry;
import ru.prirora.launcher.model2.content.Record;
import ru.prirora.launcher.util.Callback;

/*
 * The records of an item and the listeners told when one of its entries has been fetched.
 */
public class ItemSource {

	private final List<Record> records = new ArrayList<Record>();
	private final List<Callback<? super ArchiveEntry>> listeners = new ArrayList<Callback<? super ArchiveEntry>>();

	public void addRecord(Record record) {
		records.add(record);
	}

	public <C extends Callback<? super Record>> C visitRecords(C callback) {
		for (Record record : records) {
			if (callback.isStopped()) {
				break;
			}
			callback.call(record);
		}
		return callback;
	}

	public <C extends Callback<? super Record>> C visit(C callback) {
		return visitRecords(callback);
	}

	public void forEachRecord(Callback<? super Record> callback) {
		visitRecords(callback);
	}

	public <C extends Callback<? super ArchiveEntry>> C visitEntries(C callback) {
		for (Record record : records) {
			if (callback.isStopped()) {
				break;
			}
			record.visitEntries(callback);
		}
		return callback;
	}

	public synchronized void addListener(Callback<? super ArchiveEntry> listener) {
		listeners.add(listener);
	}

	public synchronized void fireProcessed(ArchiveEntry entry) {
		entry.setProcessed(true);
		for (Iterator<Callback<? super ArchiveEntry>> it = listeners.iterator(); it.hasNext();) {
			Callback<? super ArchiveEntry> listener = it.next();
			listener.call(entry);
			if (listener.isStopped()) {
				it.remove();
			}
		}
	}
}
