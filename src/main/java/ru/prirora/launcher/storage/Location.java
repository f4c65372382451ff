package ru.prirora.launcher.storage;

/*
 * Folders of the launcher's storage.
 */
public enum Location {
    RUNTIME("runtime"),
    CACHE("cache");

    private final String folder;

    Location(String folder) {
        this.folder = folder;
    }

    public String getFolder() {
        return folder;
    }
}
