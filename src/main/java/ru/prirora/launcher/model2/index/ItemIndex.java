package ru.prirora.launcher.model2.index;

import java.io.File;
import java.io.IOException;

import com.google.common.hash.Hashing;
import com.google.common.io.Files;

import ru.prirora.launcher.Launcher;
import ru.prirora.launcher.model2.LaunchItem;
import ru.prirora.launcher.model2.entry.ArchiveEntry;
import ru.prirora.launcher.util.ItemVisitor;

/*
 * Where an item lives on this machine and which of its entries are in place there:
 * an entry is in place (active) when its file has the listed size and checksum.
 */
public class ItemIndex {

	private final LaunchItem item;

	private ItemIndex(LaunchItem item) {
		this.item = item;
	}

	public static ItemIndex create(LaunchItem item) {
		return new ItemIndex(item);
	}

	public File getDirectory() {
		return new File(Launcher.getInstance().getSettings().getItemsDir(), item.getKey());
	}

	public File getFile(ArchiveEntry entry) {
		return new File(getDirectory(), entry.getPath());
	}

	public void refresh() {
		item.getSource().visitEntries(new ItemVisitor<ArchiveEntry>() {
			@Override
			public void processItem(ArchiveEntry entry) {
				entry.setActive(isInPlace(getFile(entry), entry));
			}
		});
	}

	@SuppressWarnings("deprecation")
	private static boolean isInPlace(File file, ArchiveEntry entry) {
		try {
			return file.isFile() && file.length() == entry.getSize()
					&& Files.asByteSource(file).hash(Hashing.sha1()).toString().equalsIgnoreCase(entry.getChecksum());
		} catch (IOException e) {
			return false;
		}
	}
}
