/*
 * Lays out a horizontal row of buttons, left to right, with a DPI-scaled gap, each at its
 * preferred size and vertically centred. The constructor installs ButtonLayout through
 * super.setLayout, and the public setLayout ignores every other manager. This keeps the cast in
 * getLayout valid, and the spacing accessors rely on that cast. ButtonLayout keeps its own
 * component list, filled and emptied by the container's add and remove callbacks.
 */
package ru.prirora.launcher.ui.panel;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JComponent;

import ru.prirora.launcher.layout.DpiScale;
import ru.prirora.launcher.ui.layout.AbstractLayout;

public class ButtonBar extends JComponent {
  @Override
  public void setLayout(LayoutManager mgr) {}

  public ButtonBar addButton(JButton button) {
    // Container.add reaches ButtonLayout.addLayoutComponent, which appends the button to the
    // layout's list; returning this allows chained calls.
    add(button);
    return this;
  }

  public ButtonBar() {
    setOpaque(false);
    super.setLayout(new ButtonLayout());
    setSpacing(DpiScale.scaleValue(10));
  }

  public int getSpacing() {
    return getLayout().spacing;
  }

  public void setSpacing(int spacing) {
    getLayout().spacing = spacing;
  }

  @Override
  public ButtonLayout getLayout() {
    return (ButtonLayout) super.getLayout();
  }

  static class ButtonLayout extends AbstractLayout {
    /**
     * List order is the left-to-right drawing order.
     */
    private final ArrayList<Component> buttons = new ArrayList<>();
    private int spacing;

    @Override
    public void removeLayoutComponent(Component comp) {
      buttons.remove(comp);
    }

    @Override
    public void addLayoutComponent(Component comp, Object constraints) {
      buttons.add(comp);
    }

    @Override
    public Dimension preferredLayoutSize(Container parent) {
      synchronized (parent.getTreeLock()) {
        Dimension dimension = new Dimension();
        // Width is the sum of preferred widths plus spacing between neighbours. Three 80-wide
        // buttons with spacing 10 give 260. An empty bar is only its insets.
        for (int i = 0; i < buttons.size(); i++) {
          if (i > 0) {
            dimension.width += spacing;
          }
          Dimension size = buttons.get(i).getPreferredSize();
          dimension.height = Math.max(dimension.height, size.height);
          dimension.width += size.width;
        }
        Insets insets = parent.getInsets();
        dimension.width += insets.left + insets.right;
        dimension.height += insets.top + insets.bottom;
        return dimension;
      }
    }

    @Override
    public void layoutContainer(Container parent) {
      synchronized (parent.getTreeLock()) {
        Insets insets = parent.getInsets();
        int x = insets.left;
        int y = insets.top;
        int innerHeight = parent.getHeight() - (insets.top + insets.bottom);
        for (Component button : buttons) {
          Dimension size = button.getPreferredSize();
          // Each button is centred in the inner height: with an inner height of 40 and a 30-tall
          // button, it sits 5 below the top inset.
          button.setBounds(x, y + (innerHeight - size.height) / 2, size.width, size.height);
          // The width just set by setBounds, plus the gap, advances x to the next slot.
          x += button.getWidth() + spacing;
        }
      }
    }
  }
}
