package ru.prirora.launcher.storage;

import java.io.File;

/*
 * The launcher's folder and the folders under it.
 */
public class Storage {

    private final File root;
    private final Cache cache;

    public Storage(File root) {
        this.root = root;
        this.cache = new Cache(resolve("", Location.CACHE));
    }

    public File resolve(String name, Location location) {
        return new File(new File(root, location.getFolder()), name);
    }

    public Cache getCache() {
        return cache;
    }

    public String getRoot() {
        return root.getAbsolutePath();
    }
}
