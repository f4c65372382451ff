package ru.prirora.launcher.util;

/**
 * Memory size units.
 */
public enum Limits {
	GIGABYTE(1024L);

	private final long megabytes;

	Limits(long megabytes) {
		this.megabytes = megabytes;
	}

	public long toMegabytes(long amount) {
		return amount * megabytes;
	}
}
