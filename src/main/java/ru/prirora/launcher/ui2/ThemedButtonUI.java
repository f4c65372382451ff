package ru.prirora.launcher.ui2;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Rectangle;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.SwingUtilities;
import javax.swing.plaf.basic.BasicButtonUI;
import javax.swing.plaf.basic.BasicGraphicsUtils;

import ru.prirora.launcher.model.Lookup;
import ru.prirora.launcher.model.ResettableValue;
import ru.prirora.launcher.strings.SeedDecoder;
import ru.prirora.launcher.ui.ThemedButton;
import ru.prirora.launcher.ui.image.BufferedIcon;
import ru.prirora.launcher.ui.image.holder.ImageHolder;

import decoder.MaskDecoder;
import decoder.layered.LayerDecoder;
import decoder.layered.nested.PairDecoder;
import decoder.shifted.nested.SaltDecoder;
import decoder.shifted.swap.SwapDecoder;

/**
 * Paints a button with the icon of its state style and the text in its state colour.
 */
public class ThemedButtonUI extends BasicButtonUI {
    protected Lookup<? extends ImageHolder> getImageModel(AbstractButton c) {
        return ((ThemedButton) c).getStateStyles();
    }

    protected Lookup<ResettableValue<Color>> getColorModel(AbstractButton c) {
        return ((ThemedButton) c).getColorStates();
    }

    @Override
    protected void installDefaults(AbstractButton b) {
        super.installDefaults(b);
        b.setOpaque(false);
        b.setContentAreaFilled(false);
        b.setFocusPainted(false);
        b.setBorderPainted(false);
        b.setRolloverEnabled(true);
    }

    protected BufferedIcon getStateIcon(AbstractButton b) {
        Lookup<? extends ImageHolder> styles = getImageModel(b);
        ImageHolder style = styles == null ? null
                : styles.get(SwapDecoder.decode(SaltDecoder.decode(MaskDecoder.decode(SeedDecoder.decode("")))));
        return style == null ? null : style.getIcon();
    }

    protected Color getStateColor(AbstractButton b) {
        Lookup<ResettableValue<Color>> colors = getColorModel(b);
        ResettableValue<Color> color = colors == null ? null
                : colors.get(SwapDecoder.decode(SaltDecoder.decode(LayerDecoder.decode(PairDecoder.decodeReversed("")))));
        return color == null || color.getValue() == null ? b.getForeground() : color.getValue();
    }

    private String layout(AbstractButton b, BufferedIcon icon, Rectangle view, Rectangle iconRect, Rectangle textRect) {
        FontMetrics fm = b.getFontMetrics(b.getFont());
        return SwingUtilities.layoutCompoundLabel(b, fm, b.getText(), icon,
                b.getVerticalAlignment(), b.getHorizontalAlignment(),
                b.getVerticalTextPosition(), b.getHorizontalTextPosition(),
                view, iconRect, textRect, b.getText() == null ? 0 : b.getIconTextGap());
    }

    @Override
    public void paint(Graphics g, JComponent c) {
        AbstractButton b = (AbstractButton) c;
        BufferedIcon icon = getStateIcon(b);
        Insets insets = b.getInsets();
        Rectangle view = new Rectangle(insets.left, insets.top,
                b.getWidth() - (insets.left + insets.right), b.getHeight() - (insets.top + insets.bottom));
        Rectangle iconRect = new Rectangle();
        Rectangle textRect = new Rectangle();
        String text = layout(b, icon, view, iconRect, textRect);
        if (icon != null) {
            icon.paintIcon(c, g, iconRect.x, iconRect.y);
        }
        if (text != null && !text.isEmpty()) {
            g.setColor(getStateColor(b));
            g.setFont(b.getFont());
            BasicGraphicsUtils.drawString(b, (Graphics2D) g, text, textRect.x,
                    textRect.y + b.getFontMetrics(b.getFont()).getAscent());
        }
    }

    @Override
    public Dimension getPreferredSize(JComponent c) {
        AbstractButton b = (AbstractButton) c;
        BufferedIcon icon = getStateIcon(b);
        Rectangle iconRect = new Rectangle();
        Rectangle textRect = new Rectangle();
        String text = layout(b, icon, new Rectangle(Short.MAX_VALUE, Short.MAX_VALUE), iconRect, textRect);
        Rectangle r = text == null || text.isEmpty() ? iconRect : icon == null ? textRect : iconRect.union(textRect);
        Insets insets = b.getInsets();
        return new Dimension(r.width + insets.left + insets.right, r.height + insets.top + insets.bottom);
    }
}
