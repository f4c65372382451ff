package ru.prirora.launcher.storage;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;

import org.apache.commons.io.FileUtils;

public class Cache {

    private final File folder;

    public Cache(File folder) {
        this.folder = folder;
    }

    public void clear() {
        if (folder.isDirectory()) {
            try {
                FileUtils.cleanDirectory(folder);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }
}
