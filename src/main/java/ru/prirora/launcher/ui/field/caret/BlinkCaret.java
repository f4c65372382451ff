/*
 * Draws the caret as a filled bar of settable width (1 by default) that blinks every 500 ms. The
 * bar is centred on the caret position and clamped inside the clip rectangle.
 */
package ru.prirora.launcher.ui.field.caret;

import java.awt.Graphics;
import java.awt.Rectangle;

import javax.swing.text.BadLocationException;
import javax.swing.text.DefaultCaret;
import javax.swing.text.JTextComponent;

public class BlinkCaret extends DefaultCaret {
  private int caretWidth;

  public BlinkCaret() {
    caretWidth = 1;
    setBlinkRate(500);
  }

  @Override
  public void paint(Graphics g) {
    if (isVisible()) {
      try {
        JTextComponent component;
        if ((component = getComponent()) == null) {
          return;
        }
        Rectangle rectangle;
        // Nothing is drawn when the position has no view or maps to an empty rectangle.
        if ((rectangle = component.getUI().modelToView(component, getDot(), getDotBias())) == null
            || (rectangle.width == 0 && rectangle.height == 0)) {
          return;
        }
        Rectangle clip;
        // DefaultCaret is itself a Rectangle holding its last damaged area; if the clip doesn't
        // cover it, the caret requests a repaint of that area and damages the new rectangle so the
        // whole bar gets redrawn.
        if ((clip = g.getClipBounds()) != null && !clip.contains(this)) {
          repaint();
          damage(rectangle);
        }
        if (clip == null) {
          clip = new Rectangle(component.getSize());
        }
        g.setColor(component.getCaretColor());
        int width = getCaretWidth();
        // The bar is centred on rectangle.x and kept inside the clip. Example: x=50 and width 3
        // give 49, clamped to between clip.x and clip.x + clip.width - 3.
        g.fillRect(
            Math.max(
                clip.x,
                Math.min(
                    clip.x + clip.width - width,
                    rectangle.x - (width >> 1))),
            rectangle.y,
            width,
            rectangle.height);
      } catch (BadLocationException ble) {
      }
    }
  }

  public void setCaretWidth(int width) {
    caretWidth = width;
  }

  public int getCaretWidth() {
    return caretWidth;
  }
}
