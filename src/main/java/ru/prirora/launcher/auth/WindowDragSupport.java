package ru.prirora.launcher.auth;

import java.awt.Component;

/*
 * Lets the mouse drag the window of a component (the undecorated main window has no title bar).
 */
public class WindowDragSupport {

    public WindowDragSupport(Component handle) {
        WindowDragListener listener = new WindowDragListener(this);
        handle.addMouseListener(listener);
        handle.addMouseMotionListener(listener);
    }
}
