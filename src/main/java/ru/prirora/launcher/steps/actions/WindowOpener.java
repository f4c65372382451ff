package ru.prirora.launcher.steps.actions;

import java.awt.Window;

/*
 * Opens a window; with exit on close, closing it reports the close event and ends the launcher.
 */
public abstract class WindowOpener {

    private boolean exitOnClose;

    public WindowOpener setExitOnClose(boolean exitOnClose) {
        this.exitOnClose = exitOnClose;
        return this;
    }

    public abstract void show();

    protected void open(Window window) {
        if (exitOnClose) {
            window.addWindowListener(new ExitOnCloseListener(this));
        }
        window.setVisible(true);
    }
}
