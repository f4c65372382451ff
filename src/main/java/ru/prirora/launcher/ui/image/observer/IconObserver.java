package ru.prirora.launcher.ui.image.observer;

import java.awt.Component;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Lays out and repaints the watched component once its icon changes.
 */
public class IconObserver implements ChangeListener {
    private Component component;

    public IconObserver watch(Component component) {
        this.component = component;
        return this;
    }

    @Override
    public void stateChanged(ChangeEvent e) {
        if (component != null) {
            component.revalidate();
            component.repaint();
        }
    }
}
