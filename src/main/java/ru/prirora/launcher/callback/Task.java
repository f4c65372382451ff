package ru.prirora.launcher.callback;

/*
 * What a chain reports its steps to: usually the handle of the panel that shows them.
 */
public interface Task {

    void refresh();

    Object getPanel();
}
