/*
 * Base LayoutManager2 for layouts that need to supply only a preferred size and a layoutContainer.
 * Minimum size equals preferred size, maximum size is unbounded, both alignments are centred, and
 * the string-named add and invalidateLayout do nothing. It also holds three static helpers that
 * XOR a string's characters, walking from the end.
 */
package ru.prirora.launcher.ui.layout;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.LayoutManager2;

/** Base layout with centered alignment and an unbounded maximum size. */
public abstract class AbstractLayout implements LayoutManager2 {
  @Override
  public float getLayoutAlignmentX(Container target) {
    return 0.5f;
  }

  @Override
  public void addLayoutComponent(String name, Component comp) {}

  @Override
  public Dimension minimumLayoutSize(Container parent) {
    // Because minimum delegates to preferred, subclasses override only preferredLayoutSize to
    // control both.
    return preferredLayoutSize(parent);
  }

  /** XORs characters from the end, alternating between two keys. */
  public static String xorDecodeKey89(String data) {
    int op1 = 1 << 3 ^ 2 ^ 5;
    int op2 = 5 << 4 ^ 2 << 2 ^ 1;
    int op3 = 2 ^ 5;
    int op4 = op3 << 4 ^ 5;
    char[] res = new char[data.length()];
    // Indices are paired from the end, so the first character's key depends on length parity. With
    // length 3, indices 2 and 0 use op4 and index 1 uses op2. An empty string yields an empty
    // string.
    for (int i = data.length() - 1; i >= 0; ) {
      res[i] = (char) (data.charAt(i) ^ op4);
      i--;
      if (i < 0) break;
      res[i] = (char) (data.charAt(i) ^ op2);
      i--;
    }
    return new String(res);
  }

  @Override
  public float getLayoutAlignmentY(Container target) {
    return 0.5f;
  }

  @Override
  public Dimension maximumLayoutSize(Container target) {
    // An unbounded maximum lets containers that honour maximum sizes stretch the component freely.
    return new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE);
  }

  @Override
  public void invalidateLayout(Container target) {}

  /** XORs characters from the end, alternating between two keys. */
  public static String xorDecodeKey16(String data) {
    int op1 = 4 << 4 ^ 2 << 1;
    int op2 = 2 << 3;
    int op3 = 2 ^ 5;
    int op4 = op3 << 4 ^ 5;
    char[] res = new char[data.length()];
    // Same walk as xorDecodeKey89; op4 comes from the same expression, and only op2 differs.
    for (int i = data.length() - 1; i >= 0; ) {
      res[i] = (char) (data.charAt(i) ^ op4);
      i--;
      if (i < 0) break;
      res[i] = (char) (data.charAt(i) ^ op2);
      i--;
    }
    return new String(res);
  }

  /** XORs characters from the end, alternating between two keys. */
  public static String xorDecodeKey46(String data) {
    int op1 = (2 ^ 5) << 4 ^ 1;
    int op2 = 5 << 3 ^ ((3 ^ 5));
    int op3 = 3 ^ 5;
    int op4 = op3 << 3 ^ 1;
    char[] res = new char[data.length()];
    // Same walk again, with both op2 and op4 computed differently from the other two helpers.
    for (int i = data.length() - 1; i >= 0; ) {
      res[i] = (char) (data.charAt(i) ^ op4);
      i--;
      if (i < 0) break;
      res[i] = (char) (data.charAt(i) ^ op2);
      i--;
    }
    return new String(res);
  }
}
