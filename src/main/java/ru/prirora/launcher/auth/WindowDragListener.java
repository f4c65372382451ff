/*
 * Lets a frame be dragged through any component this listener is attached to. A press records the
 * frame under the pointer and the pointer's offset from that frame's corner, and each later drag
 * moves that frame so the offset is kept.
 */
package ru.prirora.launcher.auth;

import java.awt.Component;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

class WindowDragListener extends MouseAdapter {

    final WindowDragSupport support;
    private JFrame dragWindow;
    private int dragOffsetX;
    private int dragOffsetY;

    WindowDragListener(WindowDragSupport support) {
        this.support = support;
    }

    @Override
    public void mouseDragged(MouseEvent event) {
        JFrame window = (JFrame)SwingUtilities.getWindowAncestor((Component)event.getSource());
        // A drag whose source sits in a different window than the last press is ignored.
        if (window == dragWindow) {
            dragWindow.setLocation(event.getXOnScreen() - dragOffsetX, event.getYOnScreen() - dragOffsetY);
        }
    }

    @Override
    public void mousePressed(MouseEvent event) {
        // The cast requires the pressed component to sit inside a JFrame.
        dragWindow = (JFrame)SwingUtilities.getWindowAncestor((Component)event.getSource());
        dragWindow.requestFocus();
        // Example: a press at screen (500,300) on a frame at (400,250) stores (100,50), so a drag
        // to (520,310) moves the frame to (420,260).
        dragOffsetX = event.getXOnScreen() - dragWindow.getX();
        dragOffsetY = event.getYOnScreen() - dragWindow.getY();
    }

}
