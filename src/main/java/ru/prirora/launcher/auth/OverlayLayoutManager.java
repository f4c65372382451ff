/*
 * Places the overlay's children by hand: a title bar strip across the top of the inset area with
 * the header border matching it, the close button in the top-right corner, the title label
 * centred, and the hover panel over the whole container. Fixed offsets are scaled through
 * DpiScale.
 */
package ru.prirora.launcher.auth;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Rectangle;

import ru.prirora.launcher.layout.DpiScale;
import ru.prirora.launcher.ui.layout.AbstractLayout;

class OverlayLayoutManager extends AbstractLayout {

    final ItemOverlay overlay;

    OverlayLayoutManager(ItemOverlay overlay) {
        this.overlay = overlay;
    }

    @Override
    public void layoutContainer(Container container) {
        Insets insets = container.getInsets();
        // r is the area inside the insets; a 200x120 container with 5-pixel insets gives r = (5,
        // 5, 190, 110).
        Rectangle r = new Rectangle(insets.left, insets.top,
                (container.getWidth() - (insets.left + insets.right)),
                (container.getHeight() - (insets.top + insets.bottom)));
        overlay.titleBar.setBounds(r.x, r.y, r.width, DpiScale.scaleValue(24));
        overlay.headerBorder.setBounds(overlay.titleBar.getBounds());
        overlay.closeButton.setSize(overlay.closeButton.getPreferredSize());
        // Right-aligned inside r, with a scaled 3-pixel gap from the right and top edges.
        overlay.closeButton.setLocation(r.x + r.width - (overlay.closeButton.getWidth() + DpiScale.scaleValue(3)),
                r.y + DpiScale.scaleValue(3));
        overlay.titleLabel.setSize(overlay.titleLabel.getPreferredSize());
        // Centring uses the full container size rather than r, then moves the label down by a
        // scaled 10.
        overlay.titleLabel.setLocation((container.getWidth() - overlay.titleLabel.getWidth()) / 2,
                (container.getHeight() - overlay.titleLabel.getHeight()) / 2 + DpiScale.scaleValue(10));
        overlay.hoverPanel.setBounds(0, 0, container.getWidth(), container.getHeight());
    }

    @Override
    public Dimension preferredLayoutSize(Container container) {
        return null;
    }

    /**
     * Nothing is tracked here; layoutContainer reaches every child through the overlay's fields.
     */
    @Override
    public void removeLayoutComponent(Component component) {}

    @Override
    public void addLayoutComponent(Component component, Object constraints) {}

}
