package ru.prirora.launcher.model.archive;

public class ArchiveEntry extends ru.prirora.launcher.model2.entry.ArchiveEntry {

	public ArchiveEntry(String name, String path, long size, String checksum, String target) {
		super(name, path, size, checksum, target);
	}
}
