/*
 * Ties the highlighter's mouse tracking to a popup menu's visibility. When the menu is about to
 * show, the shared mouse listener is added to each target's component; when it is about to hide,
 * the listener is removed again. A cancel notification alone changes nothing.
 */
package ru.prirora.launcher.ui.panel.auth;

import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

class PopupMenuHighlightListener implements PopupMenuListener {
    
    PopupMenuHighlightListener(ComponentHighlighter highlighter) {
        this.highlighter = highlighter;
    }
    
    final ComponentHighlighter highlighter;
    
    @Override
    public void popupMenuWillBecomeVisible(PopupMenuEvent evt) {
        updateMouseListening(true);
    }
    
    @Override
    public void popupMenuWillBecomeInvisible(PopupMenuEvent evt) {
        updateMouseListening(false);
    }
    
    @Override
    public void popupMenuCanceled(PopupMenuEvent evt) {
    }
    
    private void updateMouseListening(boolean add) {
        // One MouseListenerToggle is created per event and applied to every target the highlighter
        // holds.
        highlighter.forEachTarget(new MouseListenerToggle(this, add));
    }
    
}
