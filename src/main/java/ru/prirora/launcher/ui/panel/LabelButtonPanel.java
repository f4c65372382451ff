/*
 * Header strip with a title label centred across its full width and a ButtonBar pinned to the
 * right edge. The anonymous layout positions the two fields directly, so the add and remove
 * callbacks are left empty. The title uses a DPI-scaled title font.
 */
package ru.prirora.launcher.ui.panel;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.SwingConstants;

import ru.prirora.launcher.layout.DpiScale;
import ru.prirora.launcher.ui.ModelPanel;
import ru.prirora.launcher.ui.layout.AbstractLayout;
import ru.prirora.launcher.ui.font.FontLoader;
import ru.prirora.launcher.ui.font.FontSettings;
import ru.prirora.launcher.ui.font.SharedComponents;

public class LabelButtonPanel extends ModelPanel {
  private final ButtonBar buttonBar;
  private final JLabel titleLabel;

  // --- Getters ---
  public ButtonBar getButtonBar() {
    return buttonBar;
  }

  public JLabel getTitleLabel() {
    return titleLabel;
  }

  public LabelButtonPanel() {
    setOpaque(false);
    super.setLayout(
        new AbstractLayout() {
          @Override
          public void addLayoutComponent(Component comp, Object constraints) {}

          @Override
          public void removeLayoutComponent(Component comp) {}

          @Override
          public Dimension preferredLayoutSize(Container parent) {
            synchronized (parent.getTreeLock()) {
              // Preferred width places title and bar side by side with no gap; height is the
              // taller of the two, plus insets.
              Dimension dimension = titleLabel.getPreferredSize();
              Dimension buttonDim = buttonBar.getPreferredSize();
              dimension.width += buttonDim.width;
              dimension.height = Math.max(dimension.height, buttonDim.height);
              Insets insets = parent.getInsets();
              dimension.width += insets.left + insets.right;
              dimension.height += insets.top + insets.bottom;
              return dimension;
            }
          }

          @Override
          public void layoutContainer(Container parent) {
            synchronized (parent.getTreeLock()) {
              Dimension titleDim = titleLabel.getPreferredSize();
              // The title is centred over the whole panel width, not the space left of the bar,
              // and spans the full height. Example: a 400-wide panel and 100-wide title give
              // x=150.
              titleLabel.setBounds(
                  (parent.getWidth() - titleDim.width) / 2, 0, titleDim.width, parent.getHeight());
              Dimension buttonDim = buttonBar.getPreferredSize();
              // The bar's vertical margin doubles as its right margin. Example: with a panel
              // height of 40 and a bar height of 30, buttonY is 5, so the bar ends 5 pixels from
              // the right edge.
              int buttonY = (parent.getHeight() - buttonDim.height) / 2;
              buttonBar.setBounds(
                  parent.getWidth() - (buttonDim.width + buttonY),
                  buttonY,
                  buttonDim.width,
                  buttonDim.height);
            }
          }
        });
    // The fields are assigned inside add, and the layout reads them only when it runs, after
    // construction.
    add(titleLabel = new JLabel());
    add(buttonBar = new ButtonBar());
    titleLabel.setHorizontalAlignment(SwingConstants.CENTER);
    titleLabel.setFont(
        DpiScale.deriveScaledFont(
            FontLoader.DEFAULT_FONT, FontSettings.TITLE, SharedComponents.TITLE_STYLE));
  }
}
