package ru.prirora.launcher.util;

/*
 * Visits values one by one until it is stopped.
 */
public abstract class Callback<T> {

	private boolean stopped = false;

	public abstract void call(T value);

	public void stop() {
		stopped = true;
	}

	public boolean isStopped() {
		return stopped;
	}

	// Stands in for a string decoder that is not rebuilt: returns its argument.
	public static String decode(String value) {
		return value;
	}

	// Stands in for a string decoder that is not rebuilt: returns its argument.
	public static String unpack(String value) {
		return value;
	}
}
