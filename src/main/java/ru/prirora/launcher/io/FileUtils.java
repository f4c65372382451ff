/*
 * Static helpers for charset-explicit text I/O, directory walking and parent-directory creation,
 * plus three string transforms that XOR each character with one of two keys. The stream methods
 * delegate to Commons IO, and each file method opens the file, hands the stream to its stream
 * counterpart and closes it through try-with-resources. collectFiles walks a directory tree and
 * appends regular files to a list that the caller supplies or that it creates. The class is final
 * with a private constructor and holds no state.
 */
package ru.prirora.launcher.io;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.io.IOUtils;

public final class FileUtils {

	private FileUtils() {
	}

	/**
	 * Reads until end of stream and leaves the stream open, so closing it is the caller's job.
	 */
	public static String readStream(InputStream inputStream, Charset charset) throws IOException {
		return IOUtils.toString(inputStream, charset);
	}

	/**
	 * The stream is closed even when decoding throws, and a missing file fails with
	 * FileNotFoundException from the constructor.
	 */
	public static String readFile(File file, Charset charset) throws IOException {
		try (InputStream inputStream = new FileInputStream(file)) {
			return readStream(inputStream, charset);
		}
	}

	/**
	 * Writes the encoded bytes and leaves the stream open, so flushing and closing stay with the
	 * caller.
	 */
	public static void writeStream(OutputStream outputStream, String content, Charset charset) throws IOException {
		IOUtils.write(content, outputStream, charset);
	}

	/**
	 * The stream is opened without append, so an existing file is truncated first, and the parent
	 * directory must already exist.
	 */
	public static void writeFile(File file, String content, Charset charset) throws IOException {
		try (OutputStream outputStream = new FileOutputStream(file)) {
			writeStream(outputStream, content, charset);
		}
	}

	/**
	 * Returns the same list it was given, or a new one when files is null. A null dir, or a dir
	 * whose listFiles returns null (not a directory or unreadable), adds nothing. Each directory's
	 * files are added before any of its subdirectories are walked, and siblings follow listFiles
	 * order, which the platform leaves unspecified.
	 */
	public static List<File> collectFiles(List<File> files, File dir, FilenameFilter filter, boolean recursive) {
		if (files == null)
			files = new ArrayList<>();
		if (dir == null)
			return files;
		File[] children = dir.listFiles();
		if (children == null)
			return files;
		for (File file : children) {
			if (file.isFile()) {
				// A null filter keeps every regular file, and a non-null filter is called with the
				// parent directory and the bare name.
				if (filter == null) {
					files.add(file);
				} else if (filter.accept(dir, file.getName())) {
					files.add(file);
				}
			}
		}
		if (recursive) {
			for (File file : children) {
				if (file.isDirectory()) {
					// The recursive call returns the same list it receives, so the reassignment
					// keeps a single shared list.
					files = collectFiles(files, file, filter, recursive);
				}
			}
		}
		return files;
	}

	public static List<File> collectAllFiles(List<File> files, File dir, boolean recursive) {
		return collectFiles(files, dir, null, recursive);
	}

	/**
	 * Returns true only when mkdirs creates the parent during this call. An existing parent, a
	 * bare name such as "a.txt" with no parent, and a failed creation all give false, and a null
	 * file is caught, printed and also yields false.
	 */
	public static boolean createParentDirs(File file) {
		try {
			File parent = file.getParentFile();
			if (parent == null) {
				return false;
			}
			return parent.mkdirs();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	// XOR-decodes the string from its end with two alternating keys
	public static String unscrambleA(String scrambled) {

		// Counting from the end, even distances take key A and odd distances take key B; for
		// example, a 3-char input uses A at indices 2 and 0 and B at index 1.
		int xorKeyA = 3;
		int xorKeyB = 59;

		String scrambledStr = scrambled;
		int charCount = scrambledStr.length();
		char[] restored = new char[charCount];

		int loopVar = charCount - 1;
		while (loopVar >= 0) {

			restored[loopVar] = (char) (scrambledStr.charAt(loopVar) ^ xorKeyA);

			loopVar--;
			// Ends odd-length inputs after index 0, so charAt is never called with -1.
			if (loopVar < 0)
				break;

			restored[loopVar] = (char) (scrambledStr.charAt(loopVar) ^ xorKeyB);
			loopVar--;
		}

		return new String(restored);

	}

	// XOR-decodes the string from its end with two alternating keys
	public static String unscrambleB(String scrambled) {

		// An empty input skips the loop and returns an empty string, while a null input throws at
		// length().
		int xorKeyA = 24;
		int xorKeyB = 33;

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

		// XOR undoes itself, so running the output through again gives back the input. The key a
		// position gets depends on its distance from the end: index 0 takes key B in a 4-char
		// input and key A in a 5-char input.
		int xorKeyA = 96;
		int xorKeyB = 110;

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
}
