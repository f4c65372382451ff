package ru.prirora.launcher.model2.content;

public class ArchiveEntry extends ru.prirora.launcher.model.archive.ArchiveEntry {

	public ArchiveEntry(String name, String path, long size, String checksum, String target) {
		super(name, path, size, checksum, target);
	}
}
