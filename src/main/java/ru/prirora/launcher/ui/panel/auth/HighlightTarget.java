package ru.prirora.launcher.ui.panel.auth;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JComponent;

/**
 * A component of a highlighted menu, with the look it had before it was highlighted.
 */
class HighlightTarget {
    private final Component component;
    private final Color background;
    private final boolean opaque;
    boolean highlighted;

    HighlightTarget(Component component) {
        this.component = component;
        this.background = component.getBackground();
        this.opaque = component.isOpaque();
    }

    Component getComponent() {
        return component;
    }

    void paintState(Color highlight) {
        if (component instanceof JComponent) {
            ((JComponent) component).setOpaque(highlighted || opaque);
        }
        component.setBackground(highlighted ? highlight : background);
        component.repaint();
    }
}
