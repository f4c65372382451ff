package ru.prirora.launcher.ui.settings.entries;

import java.awt.BorderLayout;

import javax.swing.JComponent;

import ru.prirora.launcher.ui.ModelPanel;
import ru.prirora.launcher.ui.image.paint.ImageModel;

/*
 * A panel painted by its background model, with a content part and an optional footer.
 */
public abstract class Card extends ModelPanel {

    private final JComponent content;

    public Card() {
        setOpaque(false);
        setLayout(new BorderLayout());
        content = createContent();
        add(content, BorderLayout.CENTER);
        JComponent footer = createFooter();
        if (footer != null) {
            add(footer, BorderLayout.SOUTH);
        }
    }

    public ImageModel getBackgroundPainter() {
        return getModel();
    }

    public JComponent getContentPanel() {
        return content;
    }

    protected abstract JComponent createContent();

    protected JComponent createFooter() {
        return null;
    }
}
