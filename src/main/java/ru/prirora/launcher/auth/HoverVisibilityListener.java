/*
 * Ties the overlay's hover state to the pointer: entering marks the hover panel as hovered and
 * shows the close button, and exiting clears the hover and hides the button.
 */
package ru.prirora.launcher.auth;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class HoverVisibilityListener extends MouseAdapter {

    final ItemOverlay overlay;

    HoverVisibilityListener(ItemOverlay overlay) {
        this.overlay = overlay;
    }

    @Override
    public void mouseEntered(MouseEvent e) {
        overlay.hoverPanel.setHovered(true);
        overlay.closeButton.setVisible(true);
    }

    @Override
    public void mouseExited(MouseEvent e) {
        // Mirrors mouseEntered, so the button is hidden again as soon as the pointer leaves.
        overlay.hoverPanel.setHovered(false);
        overlay.closeButton.setVisible(false);
    }

}
