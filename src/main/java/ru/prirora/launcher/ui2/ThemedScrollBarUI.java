package ru.prirora.launcher.ui2;

import java.awt.Container;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.beans.PropertyChangeListener;

import javax.swing.ActionMap;
import javax.swing.JComponent;
import javax.swing.SwingUtilities;
import javax.swing.plaf.basic.BasicScrollBarUI;

import ru.prirora.launcher.ui.image.BufferedIcon;
import ru.prirora.launcher.ui.image.holder.ImageHolder;
import ru.prirora.launcher.ui.widget.ThemedScrollBar;
import ru.prirora.launcher.util.Callback;

import codec.stage.inner.InnerMapper;
import codec.stage.inner.InnerTable;
import codec.table.TableCodec;

/**
 * Paints the thumb of a {@link ThemedScrollBar} with its style, the track stays clear.
 */
public class ThemedScrollBarUI extends BasicScrollBarUI {
    private static final String[] ACTIONS = {"positiveUnitIncrement", "positiveBlockIncrement",
            "negativeUnitIncrement", "negativeBlockIncrement", "minScroll", "maxScroll"};

    private PropertyChangeListener basicListener;

    PropertyChangeListener getPropertyChangeListener() {
        return basicListener;
    }

    @Override
    protected PropertyChangeListener createPropertyChangeListener() {
        basicListener = super.createPropertyChangeListener();
        return new ForwardingPropertyListener(this);
    }

    @Override
    protected void installKeyboardActions() {
        super.installKeyboardActions();
        ActionMap map = new ActionMap();
        for (String name : ACTIONS) {
            map.put(name, new ScrollBarAction(name));
        }
        map.setParent(SwingUtilities.getUIActionMap(scrollbar));
        SwingUtilities.replaceUIActionMap(scrollbar, map);
    }

    @Override
    public void layoutContainer(Container scrollbarContainer) {
        super.layoutContainer(scrollbarContainer);
        ((ThemedScrollBar) scrollbar).getTrailingPart().setSize(trackRect.getSize());
    }

    @Override
    protected void setThumbBounds(int x, int y, int width, int height) {
        super.setThumbBounds(x, y, width, height);
        ((ThemedScrollBar) scrollbar).getLeadingPart().setSize(width, height);
    }

    @Override
    protected void paintTrack(Graphics g, JComponent c, Rectangle trackBounds) {
    }

    @Override
    protected void paintThumb(Graphics g, JComponent c, Rectangle thumbBounds) {
        ImageHolder style;
        BufferedIcon icon;
        if (thumbBounds.isEmpty() || !scrollbar.isEnabled()) {
            return;
        }
        style = ((ThemedScrollBar) c).getStateStyles()
                .get(Callback.decode(InnerMapper.decode(InnerTable.decode(TableCodec.decode("")))));
        if ((icon = style.getIcon()) != null) {
            g.drawImage(icon.getImage(), thumbBounds.x, thumbBounds.y, thumbBounds.width, thumbBounds.height, c);
        }
    }
}
