package ru.prirora.launcher;

/**
 * Architecture of the running VM, which decides how much memory the game may get.
 */
public enum MemoryMode {
	X64,
	X86,
	UNKNOWN;

	/** A 32-bit VM runs in the low memory mode. */
	public static final MemoryMode LOW = X86;
}
