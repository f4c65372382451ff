/*
 * Null-layout panel painted by PanelImageUI from its own ImageModel. The factory methods point
 * that model at an icon, make the model's layout follow the panel's size, and optionally fix the
 * panel size.
 */
package ru.prirora.launcher.ui;

import java.awt.Dimension;

import javax.swing.JPanel;

import ru.prirora.launcher.ui2.PanelImageUI;
import ru.prirora.launcher.ui.image.BufferedIcon;
import ru.prirora.launcher.ui.image.layout.SizeLayout;
import ru.prirora.launcher.ui.image.paint.ImageModel;
import ru.prirora.launcher.ui.image.paint.ImageModels;

public class ModelPanel extends JPanel {
    /**
     * One model per panel, kept for the panel's whole life.
     */
    private final ImageModel model = ImageModels.create();

    public ImageModel getModel() {
        return model;
    }

    public static ModelPanel createWithModelAndSize(BufferedIcon icon, Dimension size) {
        ModelPanel panel = new ModelPanel();
        // SizeLayout.of(panel) ties the image layout to this panel.
        panel.getModel().image(icon).layout(new SizeLayout().of(panel));
        // A non-null size sets both the current and the preferred size so that parent layouts keep
        // it.
        if (size != null) {
            panel.setSize(size);
            panel.setPreferredSize(size);
        }
        return panel;
    }

    public ModelPanel() {
        // No layout manager; children need explicit bounds unless a subclass sets one.
        super(null);
    }

    public static ModelPanel createWithModel(BufferedIcon icon) {
        return createWithModelAndSize(icon, null);
    }

    public void updateUI() {
        setUI(new PanelImageUI());
    }

    public PanelImageUI getUI() {
        return (PanelImageUI) super.getUI();
    }
}
