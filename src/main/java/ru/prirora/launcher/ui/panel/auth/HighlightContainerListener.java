/*
 * Relays each component added to a watched container to the highlighter's attach method, so
 * children added later get the same treatment; removals are ignored here.
 */
package ru.prirora.launcher.ui.panel.auth;

import java.awt.event.ContainerEvent;
import java.awt.event.ContainerListener;

class HighlightContainerListener implements ContainerListener {
    
    HighlightContainerListener(ComponentHighlighter highlighter) {
        this.highlighter = highlighter;
    }
    
    final ComponentHighlighter highlighter;
    
    @Override
    public void componentAdded(ContainerEvent e) {
        highlighter.attach(e.getChild());
    }
    
    @Override
    public void componentRemoved(ContainerEvent e) {
    }
    
}
