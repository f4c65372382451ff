/*
 * Abstract base for a launchable item with a fixed key, metadata, an optional condition, a module
 * descriptor and a lazily built index; subclasses supply the catalog, module and source. getIndex
 * calls ItemIndex.create(this) on its first call and caches the result, so the item should be
 * fully set up before that call. The has* methods only test for null, and the class also holds
 * three static XOR string transforms.
 */
package ru.prirora.launcher.model2;

import ru.prirora.launcher.config2.ModuleInfo;
import ru.prirora.launcher.condition.Condition;
import ru.prirora.launcher.model2.index.ItemIndex;
import ru.prirora.launcher.model2.entry.ItemSource;

public abstract class LaunchItem {

	private final String key;
	private Condition condition;
	private ItemIndex index;
	private ModuleRef descriptor;

	public abstract ItemCatalog getCatalog();

	public abstract ModuleInfo getModule();

	public abstract ItemSource getSource();

	/**
	 * Field initializers run before the constructor body, so this default EntryInfo is always
	 * replaced by the constructor argument, even a null one.
	 */
	private EntryInfo metadata = new EntryInfo();

	// XOR-decodes the string from its end with two alternating keys
	public static String unscrambleA(String scrambled) {

		// A 5-char input uses key A at indices 4, 2 and 0 and key B at indices 3 and 1.
		int xorKeyA = 110;
		int xorKeyB = 121;

		String scrambledStr = scrambled;
		int charCount = scrambledStr.length();
		char[] restored = new char[charCount];

		int loopVar = charCount - 1;
		while (loopVar >= 0) {

			restored[loopVar] = (char) (scrambledStr.charAt(loopVar) ^ xorKeyA);

			loopVar--;
			if (loopVar < 0)
				break;

			restored[loopVar] = (char) (scrambledStr.charAt(loopVar) ^ xorKeyB);
			loopVar--;
		}

		return new String(restored);

	}

	// XOR-decodes the string from its end with two alternating keys
	public static String unscrambleB(String scrambled) {

		// An empty input returns an empty string, and null throws at length().
		int xorKeyA = 82;
		int xorKeyB = 117;

		String scrambledStr = scrambled;
		int charCount = scrambledStr.length();
		char[] restored = new char[charCount];

		int loopVar = charCount - 1;
		while (loopVar >= 0) {

			restored[loopVar] = (char) (scrambledStr.charAt(loopVar) ^ xorKeyA);

			loopVar--;
			if (loopVar < 0)
				break;

			restored[loopVar] = (char) (scrambledStr.charAt(loopVar) ^ xorKeyB);
			loopVar--;
		}

		return new String(restored);

	}

	// XOR-decodes the string from its end with two alternating keys
	public static String unscrambleC(String scrambled) {

		// Applying this twice restores the input, because each position gets the same key again
		// and XOR cancels out.
		int xorKeyA = 115;
		int xorKeyB = 79;

		String scrambledStr = scrambled;
		int charCount = scrambledStr.length();
		char[] restored = new char[charCount];

		int loopVar = charCount - 1;
		while (loopVar >= 0) {

			restored[loopVar] = (char) (scrambledStr.charAt(loopVar) ^ xorKeyA);

			loopVar--;
			if (loopVar < 0)
				break;

			restored[loopVar] = (char) (scrambledStr.charAt(loopVar) ^ xorKeyB);
			loopVar--;
		}

		return new String(restored);

	}

	public EntryInfo getMetadata() {
		return metadata;
	}

	public Condition getCondition() {
		return condition;
	}

	/**
	 * Asks the subclass each time instead of caching, so the answer follows whatever getSource
	 * currently returns.
	 */
	public boolean hasSource() {
		return getSource() != null;
	}

	public String getKey() {
		return key;
	}

	public ItemIndex getIndex() {
		// Built once and cached, so later changes to the item do not rebuild the index.
		if (index == null) {
			index = ItemIndex.create(this);
		}
		return index;
	}

	public void setCondition(Condition condition) {
		this.condition = condition;
	}

	public ModuleRef getDescriptor() {
		return descriptor;
	}

	public boolean hasDescriptor() {
		return getDescriptor() != null;
	}

	public boolean hasCondition() {
		return condition != null;
	}

	public void setDescriptor(ModuleRef descriptor, boolean initialize) {
		this.descriptor = descriptor;
	}

	/**
	 * Condition, index and descriptor start null, and the key cannot change after this.
	 */
	public LaunchItem(String key, EntryInfo metadata) {
		this.key = key;
		this.metadata = metadata;
	}

}
