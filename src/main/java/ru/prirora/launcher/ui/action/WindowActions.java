/*
 * Provides two shared, stateless listeners that act on the window containing whichever component
 * fired the event, so one instance can be attached to buttons in any window.
 */
package ru.prirora.launcher.ui.action;

import java.awt.Component;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;

import javax.swing.SwingUtilities;

public final class WindowActions {

    public static final ActionListener CLOSE_ACTION = new ActionListener() {
        @Override
        public void actionPerformed(ActionEvent e) {
            // Assumes the event source is a Component; any other source type throws
            // ClassCastException.
            Component component = (Component) e.getSource();
            Window window = SwingUtilities.getWindowAncestor(component);
            if (window != null) {
                // Posting WINDOW_CLOSING rather than disposing lets the window's default close
                // operation and its listeners decide what closing does, as with the title-bar
                // button.
                window.dispatchEvent(new WindowEvent(window, WindowEvent.WINDOW_CLOSING));
            }
        }
    };

    public static final ActionListener MINIMIZE_ACTION = new ActionListener() {
        @Override
        public void actionPerformed(ActionEvent e) {
            Component component = (Component) e.getSource();
            Window window = SwingUtilities.getWindowAncestor(component);
            // Only Frames can be iconified, so a source inside a dialog or with no window ancestor
            // is left unchanged.
            if (window instanceof Frame) {
                ((Frame) window).setExtendedState(Frame.ICONIFIED);
            }
        }
    };

    private WindowActions() {}
}
