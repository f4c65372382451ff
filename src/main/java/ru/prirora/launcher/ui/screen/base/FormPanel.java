package ru.prirora.launcher.ui.screen.base;

import java.awt.BorderLayout;
import java.awt.Color;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import ru.prirora.launcher.layout.DpiScale;
import ru.prirora.launcher.ui.ModelPanel;
import ru.prirora.launcher.ui.font.FontLoader;
import ru.prirora.launcher.ui.font.FontSettings;
import ru.prirora.launcher.ui.font.SharedComponents;

/*
 * A form: a title header, the content panel the form builds into, and a footer.
 */
public class FormPanel extends ModelPanel {

    private final JLabel header;
    private final Builder builder = new Builder();

    public FormPanel(String title) {
        setOpaque(false);
        setLayout(new BorderLayout());
        header = new JLabel(title, SwingConstants.CENTER);
        header.setForeground(new Color(60, 60, 60));
        header.setFont(DpiScale.deriveScaledFont(FontLoader.DEFAULT_FONT, FontSettings.REGULAR, SharedComponents.TITLE));
        header.setVisible(false);
        add(header, BorderLayout.NORTH);
    }

    public void setHeaderVisible(boolean visible) {
        header.setVisible(visible);
    }

    public Builder getBuilder() {
        return builder;
    }

    public JPanel createContentPanel() {
        JPanel panel = new JPanel();
        panel.setOpaque(false);
        add(panel, BorderLayout.CENTER);
        return panel;
    }

    public class Builder {

        private String place = BorderLayout.CENTER;

        public Builder inFooter() {
            place = BorderLayout.SOUTH;
            return this;
        }

        public JPanel build() {
            JPanel panel = new JPanel();
            panel.setOpaque(false);
            add(panel, place);
            return panel;
        }
    }
}
