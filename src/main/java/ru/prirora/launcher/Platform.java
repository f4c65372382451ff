package ru.prirora.launcher;

/**
 * Operating system family the launcher runs on.
 */
public enum Platform {
	WINDOWS,
	MACOS,
	SOLARIS,
	LINUX,
	UNKNOWN
}
