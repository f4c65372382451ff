package ru.prirora.launcher.io;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ResumableDownloaderTest {
	@TempDir
	File dir;

	@Test
	void downloadsThenResumesAPartialFile() throws Exception {
		byte[] data = "0123456789".getBytes(StandardCharsets.US_ASCII);
		ResumableDownloader downloader = new ResumableDownloader() {
			@Override
			public long getTotalLength() {
				return data.length;
			}

			@Override
			protected InputStream openStream() {
				return new ByteArrayInputStream(data) {
					// skips one byte at a time, as a network stream may
					@Override
					public synchronized long skip(long n) {
						return super.skip(Math.min(n, 1));
					}
				};
			}
		};
		File file = new File(dir, "sub/file.bin");
		downloader.download(file);
		assertEquals(10, downloader.getTransferredBytes());
		assertArrayEquals(data, Files.readAllBytes(file.toPath()));

		Files.write(file.toPath(), Arrays.copyOf(data, 4));
		downloader.downloadResumable(file, true);
		assertEquals(4, downloader.getResumeOffset());
		assertEquals(6, downloader.getTransferredBytes());
		assertEquals(10, downloader.getDownloadedBytes());
		assertArrayEquals(data, Files.readAllBytes(file.toPath()));

		downloader.downloadResumable(file, true);
		assertEquals(0, downloader.getRemaining());
		assertEquals(0, downloader.getTransferredBytes());
		assertEquals(Arrays.asList(file), FileUtils.collectAllFiles(null, dir, true));
		assertEquals("0123456789", FileUtils.readFile(file, StandardCharsets.US_ASCII));
	}
}
