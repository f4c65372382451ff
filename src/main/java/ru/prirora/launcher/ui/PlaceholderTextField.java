/*
 * Overlays a half-transparent JLabel on a text or password field so that the label's hint text
 * shows only while the field is empty and unfocused. The constructor installs a layout that gives
 * the field and the label the same rectangle: the component insets plus the padding. It then wires
 * focus and document listeners that all call updatePlaceholderVisibility. Because both children
 * share bounds, visibility alone decides whether the hint is seen. Padding is read at layout time,
 * so a new value applies on the next layout pass.
 */
package ru.prirora.launcher.ui;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.JLabel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import ru.prirora.launcher.layout.DpiScale;
import ru.prirora.launcher.ui.layout.AbstractLayout;
import ru.prirora.launcher.ui.font.FontLoader;
import ru.prirora.launcher.ui.font.FontSettings;
import ru.prirora.launcher.ui.font.SharedComponents;
import ru.prirora.launcher.ui.image.paint.ImageModel;

public class PlaceholderTextField extends ModelPanel {
  private final JLabel placeholderLabel;
  private final JTextField input;
  public Insets padding = new Insets(0, 0, 0, 0);

  @Override
  public void setEnabled(boolean aFlag) {
    super.setEnabled(aFlag);
    // The typing happens in the inner field, so enabling or disabling only the panel would leave
    // it editable; disabled text then shows in the gray set in the constructor.
    input.setEnabled(aFlag);
  }

  public PlaceholderTextField(int columns, boolean isPassword) {
    setLayout(
        new AbstractLayout() {
          @Override
          public void addLayoutComponent(Component comp, Object constraints) {}

          @Override
          public void removeLayoutComponent(Component comp) {}

          @Override
          public Dimension preferredLayoutSize(Container parent) {
            // Preferred size comes from the input plus insets only, so padding shrinks the inner
            // rectangle rather than enlarging the component.
            Dimension dimension = input.getPreferredSize();
            Insets insets = parent.getInsets();
            dimension.width += insets.left + insets.right;
            dimension.height += insets.top + insets.bottom;
            return dimension;
          }

          @Override
          public void layoutContainer(Container parent) {
            Insets insets = PlaceholderTextField.this.getInsets();
            Insets p = getPadding();
            Insets total =
                new Insets(
                    insets.top + p.top,
                    insets.left + p.left,
                    insets.bottom + p.bottom,
                    insets.right + p.right);
            // Example: a 200x30 panel with zero insets and left padding 8 gives a rectangle at
            // x=8, width 192, height 30, used for both children.
            Rectangle rect =
                new Rectangle(
                    total.left,
                    total.top,
                    parent.getWidth() - (total.left + total.right),
                    parent.getHeight() - (total.top + total.bottom));
            input.setBounds(rect);
            placeholderLabel.setBounds(rect);
          }
        });
    // The field must be created and styled before the label, because styleLabel copies its border,
    // foreground, font and alignment; with the order swapped, input would still be null there.
    styleField(input = isPassword ? new JPasswordField(columns) : new JTextField(columns));
    add(input);
    styleLabel(placeholderLabel = new JLabel());
    // Swing paints the child at index 0 on top, so the input covers the label; styleField makes
    // the input non-opaque, which keeps the hint visible beneath it.
    add(placeholderLabel);
    input.setDisabledTextColor(Color.GRAY);
    // Focus changes matter even with no text change: gaining focus hides the hint on an empty
    // field, and losing it brings the hint back.
    input.addFocusListener(
        new FocusListener() {
          @Override
          public void focusGained(FocusEvent e) {
            updatePlaceholderVisibility();
          }

          @Override
          public void focusLost(FocusEvent e) {
            updatePlaceholderVisibility();
          }
        });
    // The document listener catches programmatic setText as well as typing, so the hint follows
    // every content change.
    input
        .getDocument()
        .addDocumentListener(
            new DocumentListener() {
              @Override
              public void changedUpdate(DocumentEvent e) {
                updatePlaceholderVisibility();
              }

              @Override
              public void removeUpdate(DocumentEvent e) {
                updatePlaceholderVisibility();
              }

              @Override
              public void insertUpdate(DocumentEvent e) {
                updatePlaceholderVisibility();
              }
            });
  }

  public PlaceholderTextField(int columns) {
    this(columns, false);
  }

  public PlaceholderTextField() {
    this(12);
  }

  protected void styleLabel(JLabel label) {
    label.setBorder(input.getBorder());
    label.setOpaque(false);
    Color color = input.getForeground();
    // Same colour at half alpha: an opaque foreground of alpha 255 becomes round(127.5) = 128.
    label.setForeground(
        new Color(
            color.getRed(),
            color.getGreen(),
            color.getBlue(),
            Math.round(color.getAlpha() * 0.5f)));
    label.setFont(input.getFont());
    label.setHorizontalAlignment(input.getHorizontalAlignment());
  }

  private void updatePlaceholderVisibility() {
    // The hint shows only when both conditions hold; any text or keyboard focus hides it.
    placeholderLabel.setVisible(input.getText().isEmpty() && !input.isFocusOwner());
  }

  public void setPadding(Insets padding) {
    // A null argument becomes zero insets, so layoutContainer can read every side of the padding
    // without a null check.
    this.padding = padding == null ? new Insets(0, 0, 0, 0) : padding;
  }

  protected void styleField(JTextField field) {
    field.setOpaque(false);
    field.setFont(
        DpiScale.deriveScaledFont(
            FontLoader.DEFAULT_FONT, FontSettings.BODY, SharedComponents.TEXT_STYLE));
  }

  // --- Getters ---

  public ImageModel getIconLabel() {
    return getModel();
  }

  public JLabel getPlaceholderLabel() {
    return placeholderLabel;
  }

  public Insets getPadding() {
    return padding;
  }

  public JTextField getInput() {
    return input;
  }
}
