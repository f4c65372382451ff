package ru.prirora.launcher.model2.entry;

/*
 * One file of an item as the server lists it; an archive is unpacked into its target folder.
 */
public class ArchiveEntry {

	public enum Kind {
		FILE, ARCHIVE
	}

	private final String name;
	private final Kind kind;
	private final String path;
	private final long size;
	private final String checksum;
	private final String target;
	private boolean active = false;
	private boolean processed = false;

	public ArchiveEntry(String name, String path, long size, String checksum, String target) {
		this.name = name;
		this.kind = target == null ? Kind.FILE : Kind.ARCHIVE;
		this.path = path;
		this.size = size;
		this.checksum = checksum;
		this.target = target;
	}

	// the url of the file, relative to the server's address
	public String getName() {
		return name;
	}

	public Kind getKind() {
		return kind;
	}

	public String getPath() {
		return path;
	}

	public long getSize() {
		return size;
	}

	public String getChecksum() {
		return checksum;
	}

	public String getTarget() {
		return target;
	}

	public boolean isActive() {
		return active;
	}

	public void setActive(boolean active) {
		this.active = active;
	}

	public void setProcessed(boolean processed) {
		this.processed = processed;
	}
}
