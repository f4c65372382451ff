package ru.prirora.launcher.gui.widgets;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.plaf.basic.BasicArrowButton;
import javax.swing.plaf.basic.BasicComboBoxUI;

import ru.prirora.launcher.gui.image.state.StyledImage;
import ru.prirora.launcher.gui.widgets.render.ComboBoxRenderer;
import ru.prirora.launcher.model.Lookup;
import ru.prirora.launcher.model.LookupMap;
import ru.prirora.launcher.ui.image.BufferedIcon;
import ru.prirora.launcher.ui.image.style.Style;

import codec.layer.core.LayerCodec;
import codec.layer.core.LayerSource;
import codec.stream.core.InnerStreamCodec;
import codec.stream.core.OuterStreamCodec;

/**
 * A combo box painted with its style image, with its own border, arrow and popup colours.
 */
public class StyledComboBox<E> extends JComboBox<E> {
    private final StyledImage image = new StyledImage();
    private final Lookup<Style> styles = createStyles(image);
    private Color borderColor;

    public StyledComboBox(Vector<E> items) {
        super(items);
        setRenderer(new ComboBoxRenderer());
    }

    static Lookup<Style> createStyles(StyledImage image) {
        LookupMap<Style> styles = new LookupMap<>();
        styles.put(OuterStreamCodec.decode(InnerStreamCodec.decode(LayerCodec.unwrap(LayerSource.decode("")))), image);
        return styles;
    }

    static boolean paintImage(StyledImage image, Graphics g, JComponent c) {
        BufferedIcon icon = image.getIcon();
        if (icon == null) {
            return false;
        }
        g.drawImage(icon.getImage(), (c.getWidth() - icon.getWidth()) / 2, (c.getHeight() - icon.getHeight()) / 2, c);
        return true;
    }

    @Override
    public void updateUI() {
        setUI(new StyledComboBoxUI());
    }

    public Lookup<Style> getStyles() {
        return styles;
    }

    public ArrowButton getArrowButton() {
        return (ArrowButton) ((StyledComboBoxUI) getUI()).getArrowButton();
    }

    public void setBorderColor(Color borderColor) {
        this.borderColor = borderColor;
        repaint();
    }

    public void setArrowColor(Color arrowColor) {
        getArrowButton().setForeground(arrowColor);
    }

    public void setPopupBackground(Color background) {
        ((StyledComboBoxUI) getUI()).getPopupList().setBackground(background);
    }

    @Override
    protected void paintBorder(Graphics g) {
        super.paintBorder(g);
        if (borderColor != null) {
            g.setColor(borderColor);
            g.drawRect(0, 0, getWidth() - 1, getHeight() - 1);
        }
    }

    static class StyledComboBoxUI extends BasicComboBoxUI {
        @Override
        protected JButton createArrowButton() {
            return new ArrowButton();
        }

        JButton getArrowButton() {
            return arrowButton;
        }

        javax.swing.JList<?> getPopupList() {
            return popup.getList();
        }

        @Override
        public void paintCurrentValueBackground(Graphics g, Rectangle bounds, boolean hasFocus) {
            if (!paintImage(((StyledComboBox<?>) comboBox).image, g, comboBox)) {
                super.paintCurrentValueBackground(g, bounds, hasFocus);
            }
        }
    }

    public static class ArrowButton extends BasicArrowButton {
        private final StyledImage image = new StyledImage();
        private final Lookup<Style> styles = createStyles(image);

        ArrowButton() {
            super(SOUTH);
        }

        public Lookup<Style> getStyles() {
            return styles;
        }

        @Override
        public void paint(Graphics g) {
            if (!paintImage(image, g, this)) {
                super.paint(g);
            }
        }

        @Override
        public void paintTriangle(Graphics g, int x, int y, int size, int direction, boolean isEnabled) {
            int half = Math.max(size, 2) / 2;
            g.setColor(getForeground());
            g.fillPolygon(new int[] {x, x + 2 * half, x + half}, new int[] {y, y, y + half}, 3);
        }
    }
}
