/*
 * Selects the highlight target bound to one given component. It compares by reference, so only
 * that exact instance matches and not an equal-looking one.
 */
package ru.prirora.launcher.ui.panel.auth;

import java.awt.Component;
import java.util.function.Predicate;

class ComponentMatcher implements Predicate<HighlightTarget> {
    
    ComponentMatcher(ComponentHighlighter highlighter, Component component) {
        this.highlighter = highlighter;
        this.component = component;
    }
    
    final ComponentHighlighter highlighter;
    final Component component;
    
    @Override
    public boolean test(HighlightTarget highlightTarget) {
        return highlightTarget.getComponent() == component;
    }
    
}
