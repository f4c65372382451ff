/*
 * Turns mouse entry and exit over a component into highlight and unhighlight calls on the shared
 * highlighter, passing the component that fired the event.
 */
package ru.prirora.launcher.ui.panel.auth;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class HighlightMouseAdapter extends MouseAdapter {
    
    HighlightMouseAdapter(ComponentHighlighter highlighter) {
        this.highlighter = highlighter;
    }
    
    final ComponentHighlighter highlighter;
    
    @Override
    public void mouseEntered(MouseEvent e) {
        highlighter.highlight(e.getComponent());
    }
    
    @Override
    public void mouseExited(MouseEvent e) {
        highlighter.unhighlight(e.getComponent());
    }
    
}
