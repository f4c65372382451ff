package ru.prirora.launcher.auth;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import ru.prirora.launcher.layout.DpiScale;
import ru.prirora.launcher.model2.LaunchItem;
import ru.prirora.launcher.settings.dialog.EntrySelectDialog;

/*
 * The entry of one item on the main screen: title bar with the item's parts and close buttons, the title,
 * and a hover layer that takes the clicks.
 */
class ItemOverlay extends JPanel {

    final ItemMenu menu;
    final JPanel titleBar = new JPanel(new FlowLayout(FlowLayout.LEFT, DpiScale.scaleValue(3), DpiScale.scaleValue(2)));
    final JComponent headerBorder = new JComponent() {
        @Override
        protected void paintComponent(Graphics g) {
            g.setColor(new Color(255, 255, 255, 60));
            g.fillRect(0, getHeight() - 1, getWidth(), 1);
        }
    };
    final JButton closeButton = new JButton("\u00d7");
    final JLabel titleLabel = new JLabel();
    final HoverPanel hoverPanel = new HoverPanel();
    private final RepaintTimer repaintTimer = new RepaintTimer(this, 250);

    ItemOverlay(ItemMenu menu, final LaunchItem item) {
        super(null);
        this.menu = menu;
        setLayout(new OverlayLayoutManager(this));
        setBackground(new Color(30, 30, 30, 200));
        setOpaque(false);
        setPreferredSize(DpiScale.scale(new Dimension(250, 120)));

        titleBar.setBackground(new Color(0, 0, 0, 90));
        JButton partsButton = new JButton("\u2026");
        partsButton.setMargin(new Insets(0, 4, 0, 4));
        partsButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent event) {
                EntrySelectDialog.open(item);
            }
        });
        titleBar.add(partsButton);

        closeButton.setMargin(new Insets(0, 4, 0, 4));
        closeButton.setVisible(false);
        closeButton.addActionListener(new CloseActionListener(this));

        titleLabel.setText(item.getMetadata().getTitle());
        titleLabel.setForeground(Color.WHITE);
        titleLabel.setFont(titleLabel.getFont().deriveFont(Font.BOLD, DpiScale.scaleValue(16)));

        // the buttons over the hover layer keep the entry hovered
        hoverPanel.addMouseListener(new HoverVisibilityListener(this));
        closeButton.addMouseListener(new HoverVisibilityListener(this));
        partsButton.addMouseListener(new HoverVisibilityListener(this));
        hoverPanel.addMouseListener(new ItemMouseListener(menu, item, this));

        add(closeButton);
        add(titleLabel);
        add(titleBar);
        add(headerBorder);
        add(hoverPanel);
    }

    JComponent getComponent() {
        return hoverPanel;
    }

    // takes the entry off the main screen
    void close() {
        menu.remove(this);
        menu.revalidate();
        menu.repaint();
    }

    @Override
    protected void paintComponent(Graphics g) {
        g.setColor(getBackground());
        g.fillRect(0, 0, getWidth(), getHeight());
    }

    class HoverPanel extends JComponent {

        private boolean hovered;

        void setHovered(boolean hovered) {
            this.hovered = hovered;
            repaintTimer.start();
        }

        @Override
        protected void paintComponent(Graphics g) {
            float progress = repaintTimer.getProgress();
            g.setColor(new Color(255, 255, 255, (int) (50 * (hovered ? progress : 1 - progress))));
            g.fillRect(0, 0, getWidth(), getHeight());
        }
    }
}
