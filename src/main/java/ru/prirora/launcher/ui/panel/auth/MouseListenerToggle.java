/*
 * Adds or removes the highlighter's single shared mouse listener on one target's component. The
 * direction is fixed at construction, and one instance is applied to every target in turn.
 */
package ru.prirora.launcher.ui.panel.auth;

import ru.prirora.launcher.util.Callback;

class MouseListenerToggle extends Callback<HighlightTarget> {
    
    MouseListenerToggle(PopupMenuHighlightListener owner, boolean enable) {
        this.owner = owner;
        this.enable = enable;
    }
    
    final boolean enable;
    final PopupMenuHighlightListener owner;
    
    @Override
    public void call(HighlightTarget t) {
        if (enable) {
            // Adds must stay paired with removes, because AWT registers a listener added twice
            // twice.
            t.getComponent().addMouseListener(owner.highlighter.mouseListener);
        } else {
            t.getComponent().removeMouseListener(owner.highlighter.mouseListener);
        }
    }
    
}
