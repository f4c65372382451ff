/*
 * Holds configuration as a tree of ConstantsHolder nodes under one root and reaches entries by
 * Path, with String overloads that parse the path and delegate. Reads go through findNode, which
 * stops at the first missing segment, then through a Converter with an optional fallback. Writes
 * go through findLeaf and setValue on the node it returns. Removal detaches a node from its
 * parent, while clone and merge combine root trees. Static helpers XOR strings character by
 * character.
 */
package ru.prirora.launcher.config2;

import ru.prirora.launcher.Converter;

public class ModuleInfo {
	/**
	 * Created once per instance and never replaced, so clear and merge always act on this same
	 * root in place.
	 */
	private final ConstantsHolder root = new DefaultNodeFactory();
	
	public ModuleInfo() {
	
	}
	
	public ConstantsHolder getRoot() {
		return root;
	}

	/**
	 * A null path gives null and an empty path gives the root; unlike findNode, the loop runs
	 * every segment whatever findChild returns. put relies on this walk.
	 */
	public ConstantsHolder findLeaf(Path path) {
		ConstantsHolder child = null;
		if (path != null) {
			child = getRoot();
			if (!path.isEmpty()) {
				for (int i = 0; i < path.length(); ++i) {
					child = child.findChild(path.segment(i));
				}
			}
		}
		return child;
	}

	public <T> T get(Path path, Converter<T> converter) {
		return get(path, converter, null);
	}

	/**
	 * A missing node and a converter returning null both fall back to defaultValue; with a null
	 * default the result stays null, while a missing path with default 5 yields 5.
	 */
	public <T> T get(Path path, Converter<T> converter, T defaultValue) {
		T result = null;
		ConstantsHolder leaf = findNode(path);
		if (leaf != null) {
			result = leaf.getValue(this, converter);
		}
		if (result == null && defaultValue != null) {
			result = defaultValue;
		}
		return result;
	}

	/**
	 * Writes through findLeaf only; when it yields null, as for a null path, the call does
	 * nothing.
	 */
	public void put(Path path, String value) {
		ConstantsHolder leaf = findLeaf(path);
		if (leaf != null) {
			leaf.setValue(value);
		}
	}

	/**
	 * Passes an empty string as the fallback, so a missing path gives that string instead of null.
	 */
	public String getString(Path path) {
		return getString(path, "");
	}

	public String getString(Path path, String defaultValue) {
		return get(path, ConstantsHolder.STRING_CONVERTER, defaultValue);
	}

	/**
	 * Builds a fresh ModuleInfo and merges this root into it; how deep the copy goes is decided by
	 * ConstantsHolder.merge.
	 */
	@Override
	public ModuleInfo clone() {
		ModuleInfo clone = new ModuleInfo();
		clone.merge(this);
		return clone;
	}

	/**
	 * Lists only the root's direct keys, one per line with no trailing newline: keys a and b give
	 * a, a newline, then b.
	 */
	@Override
	public String toString() {
		StringBuilder result = new StringBuilder();
		ConstantsHolder root = getRoot();
		for (int i = 0; i < root.size(); ++i) {
			if (i > 0) result.append('\n');
			result.append(root.keyAt(i));
		}
		return result.toString();
	}

	/**
	 * Removes node specified by the path.
	 */
	public ConstantsHolder remove(Path path) {
		ConstantsHolder node = null;
		// A null or empty path returns null and leaves the tree, root included, untouched;
		// otherwise the removed node or null is returned.
		if (path != null && !path.isEmpty()) {
			node = findNode(path);
			if (node != null) {
				node.getParent().removeChild(node);
			}
		}
		return node;
	}	

	/**
	 * Returns the node specified by the path, or null.
	 */
	public ConstantsHolder findNode(Path path) {
		ConstantsHolder child = null;
		if (path != null) {
			child = getRoot();
			if (!path.isEmpty()) {
				// Stops once getChild returns null, so a missing middle segment yields null
				// instead of calling getChild on null.
				for (int i = 0; i < path.length() && child != null; ++i) {
					child = child.getChild(path.segment(i));
				}
			}
		}
		return child;
	}

	public void clear() {
		getRoot().clear();
	}

    /**
     * Resolves through findNode, as findNodeOrNull does, so a missing segment gives null.
     */
    public ConstantsHolder findNode(String path) {
        return findNode(Path.parse(path));
    }

	// XORs the characters with two alternating keys, starting from the last one.
	public static String unscrambleName(String value) {
		final int firstKey = 5 << 3;
		final int secondKey = (2 ^ 5) << 4 ^ 1 << 1;

		final int len = value.length();
		final char[] buf = new char[len];
		// Pairs indices from the end: length 3 uses firstKey at 2, secondKey at 1, firstKey at 0;
		// length 4 uses first, second, first, second at 3, 2, 1, 0. The inner decrement steps i a
		// second time and the break ends an odd length; applying XOR twice restores the input.
		for (int i = len - 1; i >= 0; i--) {
			buf[i] = (char)(value.charAt(i) ^ firstKey);
			if (--i < 0) {
				break;
			}
			buf[i] = (char)(value.charAt(i) ^ secondKey);
		}

		return new String(buf);
	}

	// XORs the characters with two alternating keys, starting from the last one.
	public static String unscrambleKey(String value) {
		final int firstKey = 5 << 3 ^ 5;
		final int secondKey = 3 << 3;

		final int len = value.length();
		final char[] buf = new char[len];
		// Same pairing as unscrambleName, with this method's own two keys.
		for (int i = len - 1; i >= 0; i--) {
			buf[i] = (char)(value.charAt(i) ^ firstKey);
			if (--i < 0) {
				break;
			}
			buf[i] = (char)(value.charAt(i) ^ secondKey);
		}

		return new String(buf);
	}

	// XORs the characters with two alternating keys, starting from the last one.
	public static String unscrambleValue(String key) {
		final int firstKey = 3 << 3 ^ 5;
		final int secondKey = 4 << 4 ^ (3 ^ 5) << 1;

		final int len = key.length();
		final char[] buf = new char[len];
		// Same pairing again; the parameter named key is the input string being transformed.
		for (int i = len - 1; i >= 0; i--) {
			buf[i] = (char)(key.charAt(i) ^ firstKey);
			if (--i < 0) {
				break;
			}
			buf[i] = (char)(key.charAt(i) ^ secondKey);
		}

		return new String(buf);
	}

	/* Delegates */
	
	public ConstantsHolder findNodeOrNull(String path) {
		// ModuleInfo.this is this instance; resolving through findNode means any missing segment
		// gives null.
		return ModuleInfo.this.findNode(Path.parse(path));
	}

	public <T> T get(String path, Converter<T> converter) {
		return get(path, converter, null);
	}

	public <T> T get(String path, Converter<T> converter, T defaultValue) {
		return get(Path.parse(path), converter, defaultValue);
	}

	public void put(String path, String value) {
		put(Path.parse(path), value);
	}

	public ConstantsHolder remove(String path) {
		return remove(Path.parse(path));
	}

	public String getString(String path) {
		return getString(path, "");
	}

	public String getString(String path, String defaultValue) {
		return getString(Path.parse(path), defaultValue);
	}
	
	/**
	 * A null source is ignored; otherwise its root is merged into this root.
	 */
	public void merge(ModuleInfo source) {
		if (source != null) {
			getRoot().merge(source.getRoot());
		}
	}
}
