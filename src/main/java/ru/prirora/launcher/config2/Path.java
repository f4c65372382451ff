/*
 * A dot-separated path of keys into a ModuleInfo tree; empty segments are dropped, so "" is the
 * empty path, which names the root.
 */
package ru.prirora.launcher.config2;

import com.google.common.base.Splitter;
import com.google.common.collect.Iterables;

public class Path {
	private static final Splitter SPLITTER = Splitter.on('.').omitEmptyStrings();

	private final String[] segments;

	public Path(String... segments) {
		this.segments = segments;
	}

	public static Path parse(String path) {
		return path == null ? null : new Path(Iterables.toArray(SPLITTER.split(path), String.class));
	}

	public boolean isEmpty() {
		return segments.length == 0;
	}

	public int length() {
		return segments.length;
	}

	public String segment(int index) {
		return segments[index];
	}
}
