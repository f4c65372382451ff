package ru.prirora.launcher.ui.widget;

import javax.swing.JComponent;
import javax.swing.JScrollBar;

import ru.prirora.launcher.model.Lookup;
import ru.prirora.launcher.model.LookupMap;
import ru.prirora.launcher.ui.BlankPanel;
import ru.prirora.launcher.ui.image.layers.IconLayers;
import ru.prirora.launcher.ui.image.style.Style;
import ru.prirora.launcher.ui.image.style.StyleFactory;
import ru.prirora.launcher.ui2.ThemedScrollBarUI;
import ru.prirora.launcher.util.Callback;

import codec.extra.tail.TailMapper;
import codec.index.IndexCodec;
import codec.stage.inner.InnerMapper;
import codec.stage.inner.InnerTable;
import codec.table.TableCodec;

/**
 * A scroll bar painted with its state styles: the leading part follows the thumb, the trailing part the track.
 */
public class ThemedScrollBar extends JScrollBar {
    protected final Lookup<Style> stateStyles = defaultStateStyles();
    private final JComponent leadingPart = new BlankPanel();
    private final JComponent trailingPart = new BlankPanel();

    public ThemedScrollBar(int orientation) {
        super(orientation);
        setOpaque(false);
    }

    protected static Lookup<Style> defaultStateStyles() {
        final LookupMap<Style> styles = new LookupMap<>();
        styles.put(Callback.decode(InnerMapper.decode(InnerTable.decode(TableCodec.decode("")))), StyleFactory.create());
        styles.put(InnerTable.restore(IndexCodec.decode(IconLayers.decode(TailMapper.decode("")))), StyleFactory.create());
        return styles;
    }

    public Lookup<Style> getStateStyles() {
        return stateStyles;
    }

    public JComponent getLeadingPart() {
        return leadingPart;
    }

    public JComponent getTrailingPart() {
        return trailingPart;
    }

    @Override
    public void updateUI() {
        setUI(new ThemedScrollBarUI());
    }
}
