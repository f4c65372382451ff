/*
 * Immutable pairing of a ModuleInfo handle with a name, both set once by the constructor and
 * exposed by getters; neither argument is checked, so either may be null. Four static transforms
 * XOR each character with one of two keys, walking backwards from the last character.
 */
package ru.prirora.launcher.model2;

import ru.prirora.launcher.config2.ModuleInfo;

public class ModuleRef {

	private final ModuleInfo handle;
	private final String name;

	// XOR-decodes the string from its end with two alternating keys
	public static String unscrambleA(String scrambled) {

		// For a 4-char input, key A covers indices 3 and 1 and key B covers indices 2 and 0.
		int xorKeyA = 97;
		int xorKeyB = 67;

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

		// Running the output through again gives back the input, since each position meets the
		// same key twice and XOR cancels.
		int xorKeyA = 79;
		int xorKeyB = 1;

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

		// An empty string skips the loop and returns empty, and null throws a NullPointerException
		// at length().
		int xorKeyA = 120;
		int xorKeyB = 123;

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
	public static String unscrambleD(String scrambled) {

		int xorKeyA = 88;
		int xorKeyB = 96;

		String scrambledStr = scrambled;
		int charCount = scrambledStr.length();
		char[] restored = new char[charCount];

		int loopVar = charCount - 1;
		while (loopVar >= 0) {

			restored[loopVar] = (char) (scrambledStr.charAt(loopVar) ^ xorKeyA);

			loopVar--;
			// The break ends odd-length inputs at index 0, so index -1 is never read.
			if (loopVar < 0)
				break;

			restored[loopVar] = (char) (scrambledStr.charAt(loopVar) ^ xorKeyB);
			loopVar--;
		}

		return new String(restored);

	}

	public ModuleInfo getHandle() {
		return handle;
	}

	public ModuleRef(ModuleInfo handle, String name) {
		this.handle = handle;
		this.name = name;
	}

	public String getName() {
		return name;
	}

}
