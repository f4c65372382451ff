/*
 * Downloads a subclass-supplied stream into a file, optionally continuing a partial file from its
 * current length. downloadResumable derives resumeOffset and remaining from getTotalLength, skips
 * that many bytes of a fresh stream, and copies the rest into the file at that offset through a
 * channel that counts bytes. The counters are instance fields reset on each call and updated
 * during the copy, so the getters show the latest download's progress. They are plain longs with
 * no synchronization.
 */
package ru.prirora.launcher.io;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.channels.Channels;
import java.nio.channels.ReadableByteChannel;

public abstract class ResumableDownloader {

	private long resumeOffset = 0;
	private long remaining = 0;
	private long transferredBytes = 0;

	/**
	 * The full size of the resource, from which downloadResumable works out how much to copy.
	 */
	public abstract long getTotalLength();

	/**
	 * The stream is read from its start, and resuming discards the first resumeOffset bytes rather
	 * than asking for a range.
	 */
	protected abstract InputStream openStream() throws Exception;

	/**
	 * Always starts from offset zero and truncates any existing file.
	 */
	public void download(File file) throws Exception {
		downloadResumable(file, false);
	}

	public void downloadResumable(File file, boolean resume) throws Exception {
		// The boolean result is ignored, because false also covers parents that already exist.
		FileUtils.createParentDirs(file);
		// Example: a total of 1000 with 400 bytes already on disk gives resumeOffset 400 and
		// remaining 600, and without resume the values are 0 and 1000.
		resumeOffset = resume ? file.length() : 0;
		remaining = getTotalLength() - resumeOffset;
		transferredBytes = 0;

		// A file already at least as long as the total is left untouched and no stream is opened.
		if (remaining <= 0) {
			return;
		}

		try (InputStream inputStream = openStream()) {
			if (resumeOffset > 0) {
				// skipNBytes throws EOFException if the stream ends before the offset.
				inputStream.skipNBytes(resumeOffset);
			}
			// Wraps the source channel to count the bytes read from it
			try (ReadableByteChannel readableByteChannel = new ReadableByteChannel() {

				private final ReadableByteChannel delegate = Channels.newChannel(inputStream);

				@Override
				public void close() throws IOException {
					delegate.close();
				}

				@Override
				public int read(ByteBuffer dst) throws IOException {
					int bytesRead = delegate.read(dst);
					// The -1 returned at end of stream is not added, so the counter reflects only
					// real bytes.
					if (bytesRead > 0) {
						transferredBytes += bytesRead;
					}
					return bytesRead;
				}

				@Override
				public boolean isOpen() {
					return delegate.isOpen();
				}

			}) {
				// Append mode is used only when resuming, so the existing prefix survives;
				// otherwise the file is truncated.
				try (FileOutputStream fileOutputStream = new FileOutputStream(file, resumeOffset > 0)) {
					// Writes from position resumeOffset, up to remaining bytes, and may copy fewer
					// if the source ends early. The counting channel records what actually
					// arrived.
					fileOutputStream.getChannel().transferFrom(readableByteChannel, resumeOffset, remaining);
				}
			}
		}
	}

	public long getTransferredBytes() {
		return transferredBytes;
	}

	/**
	 * Example: resuming at 400 after 250 transferred bytes reports 650.
	 */
	public long getDownloadedBytes() {
		return getResumeOffset() + getTransferredBytes();
	}

	public long getResumeOffset() {
		return resumeOffset;
	}

	public long getRemaining() {
		return remaining;
	}

	// XOR-decodes the string from its end with two alternating keys
	public static String unscrambleA(String scrambled) {

		// Counting from the end, even distances take key A and odd distances take key B. An empty
		// input returns an empty string and null throws at length().
		int xorKeyA = 121;
		int xorKeyB = 112;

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

		int xorKeyA = 32;
		int xorKeyB = 16;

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

		int xorKeyA = 21;
		int xorKeyB = 94;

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
