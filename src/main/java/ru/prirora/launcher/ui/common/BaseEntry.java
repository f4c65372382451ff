package ru.prirora.launcher.ui.common;

/*
 * An entry shown under a title, holding a name.
 */
public class BaseEntry {

    protected final String title;
    protected final String name;

    public BaseEntry(String title, String name) {
        this.title = title;
        this.name = name;
    }
}
