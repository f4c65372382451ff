/*
 * Mutable holder for an entry's path, title, note and checksum, with plain accessors and no
 * validation, plus two static XOR string transforms. Each field stays null until set, and hasPath
 * reports only whether a path was set.
 */
package ru.prirora.launcher.model2;

public class EntryInfo {

	private String path;
	private String title;

	private String note;
	private String checksum;

	public void setNote(String note) {
		this.note = note;
	}

	public String getNote() {
		return note;
	}

	public String getChecksum() {
		return checksum;
	}

	public String getPath() {
		return path;
	}

	// XOR-decodes the string from its end with two alternating keys
	public static String unscrambleD(String scrambled) {

		// For a 2-char input, index 1 takes key A and index 0 takes key B, since keys alternate
		// backwards from the last character.
		int xorKeyA = 2;
		int xorKeyB = 120;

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

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * Only null counts as missing, so an empty path still yields true.
	 */
	public boolean hasPath() {
		return path != null;
	}

	public void setChecksum(String checksum) {
		this.checksum = checksum;
	}

	// XOR-decodes the string from its end with two alternating keys
	public static String unscrambleE(String scrambled) {

		// An empty input returns an empty string, and null throws at length().
		int xorKeyA = 34;
		int xorKeyB = 60;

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

	public void setPath(String path) {
		this.path = path;
	}

}
