/*
 * Extends GridBagConstraints with chainable setters, so constraints for a GridBagLayout can be
 * built in one expression. Each setter assigns the inherited public fields and returns the same
 * object. Instances come from of, which copies an existing constraints object, or from create,
 * which keeps the superclass defaults. Paired setters such as setGridPosition have single-axis
 * variants that reuse the current value of the other axis. Four static helpers turn masked text
 * back into plain strings by XOR over each character.
 */
package ru.prirora.launcher.swing.util;

import java.awt.GridBagConstraints;
import java.awt.Insets;

public class GridConstraintsBuilder extends GridBagConstraints {

    /**
     * The superclass constructor has already set the standard defaults, so a null argument leaves
     * them untouched.
     */
    private GridConstraintsBuilder(GridBagConstraints gbc) {
        this.copyFrom(gbc);
    }

    public static GridConstraintsBuilder of(GridBagConstraints gbc) {
        return new GridConstraintsBuilder(gbc);
    }

    public static GridConstraintsBuilder create() {
        // Gives the plain GridBagConstraints defaults: relative grid position, a 1x1 cell, zero
        // weights and empty insets.
        return of(null);
    }

    public GridConstraintsBuilder copyFrom(GridBagConstraints gbc) {
        if (gbc != null) {
            // Copies position, size, fill, internal padding, insets, anchor and weights. The
            // Insets object itself is stored by reference, so later changes to it show in both
            // constraints.
            this.setGridPosition(gbc.gridx, gbc.gridy).
                 setGridSize(gbc.gridwidth, gbc.gridheight).
                 setFill(gbc.fill).
                 setIpad(gbc.ipadx, gbc.ipady).
                 setInsets(gbc.insets).
                 setAnchor(gbc.anchor).
                 setWeights(gbc.weightx, gbc.weighty);
        }
        return this;
    }

    public GridConstraintsBuilder setGridPosition(int x, int y) {
        this.gridx = x;
        this.gridy = y;
        return this;
    }

    public GridConstraintsBuilder setGridX(int x) {
        // Keeps the current gridy; for example, after setGridPosition(2, 3), setGridX(5) gives
        // position (5, 3).
        return setGridPosition(x, this.gridy);
    }

    public GridConstraintsBuilder setGridY(int y) {
        return setGridPosition(this.gridx, y);
    }

    public GridConstraintsBuilder setGridSize(int width, int height) {
        this.gridwidth = width;
        this.gridheight = height;
        return this;
    }

    public GridConstraintsBuilder setGridWidth(int width) {
        // Keeps the current gridheight, the same way setGridX keeps gridy.
        return setGridSize(width, this.gridheight);
    }

    public GridConstraintsBuilder setGridHeight(int height) {
        return setGridSize(this.gridwidth, height);
    }

    public GridConstraintsBuilder setFill(int fill) {
        this.fill = fill;
        return this;
    }

    public GridConstraintsBuilder setIpad(int x, int y) {
        this.ipadx = x;
        this.ipady = y;
        return this;
    }

    public GridConstraintsBuilder setIpadX(int x) {
        return setIpad(x, this.ipady);
    }

    public GridConstraintsBuilder setIpadY(int y) {
        return setIpad(this.ipadx, y);
    }

    public GridConstraintsBuilder setInsets(Insets insets) {
        // A null argument becomes empty insets, so the inherited field is never left null by this
        // setter.
        this.insets = (insets == null)
                ? new Insets(0, 0, 0, 0)
                : insets;
        return this;
    }

    public GridConstraintsBuilder setAnchor(int anchor) {
        this.anchor = anchor;
        return this;
    }

    public GridConstraintsBuilder setWeights(double wx, double wy) {
        this.weightx = wx;
        this.weighty = wy;
        return this;
    }

    public GridConstraintsBuilder setWeightX(double wx) {
        return setWeights(wx, this.weighty);
    }

    public GridConstraintsBuilder setWeightY(double wy) {
        return setWeights(this.weightx, wy);
    }

    // XOR-decodes the text with two alternating keys, starting from the last character
    public static String unmaskValue(String str) {
        final int key2 = 5 << 4 ^ (3 ^ 5) << 1;
        final int key = 4 << 3 ^ (2 ^ 5);
        final int len = str.length();
        final char[] chArr = new char[len];
        // For a string of length 3, index 2 takes key2, index 1 takes key and index 0 takes key2
        // again; an even length ends on key at index 0. The break after the pre-decrement stops an
        // odd length from reading index -1. An empty string returns an empty string, and null
        // throws NullPointerException at str.length().
        for (int idx = len - 1; idx >= 0; idx --) {
            // XOR with a fixed key per position undoes itself, so running the method twice on a
            // string returns the input.
            chArr[idx] = (char)(str.charAt(idx) ^ key2);
            if (--idx < 0) {
                break;
            }
            chArr[idx] = (char)(str.charAt(idx) ^ key);
        }
        return new String(chArr);
    }

    // XOR-decodes the text with two alternating keys, starting from the last character
    public static String unmaskKey(String str) {
        final int key = 5 << 4 ^ 2 << 1;
        final int key2 = 4 << 3 ^ (2 ^ 5);
        final int len = str.length();
        final char[] chArr = new char[len];
        // Same walk as unmaskValue: the last character always takes key2, so a character's key
        // depends on its distance from the end, not from the start.
        for (int idx = len - 1; idx >= 0; idx --) {
            chArr[idx] = (char)(str.charAt(idx) ^ key2);
            if (--idx < 0) {
                break;
            }
            chArr[idx] = (char)(str.charAt(idx) ^ key);
        }
        return new String(chArr);
    }

    // XOR-decodes the text with two alternating keys, starting from the last character
    public static String unmaskLabel(String str) {
        final int key2 = 4 << 3 ^ (3 ^ 5);
        final int key = 1 << 3 ^ (3 ^ 5);
        final int len = str.length();
        final char[] chArr = new char[len];
        // Same walk and key order as unmaskValue, with its own pair of keys.
        for (int idx = len - 1; idx >= 0; idx --) {
            chArr[idx] = (char)(str.charAt(idx) ^ key2);
            if (--idx < 0) {
                break;
            }
            chArr[idx] = (char)(str.charAt(idx) ^ key);
        }
        return new String(chArr);
    }

    // XOR-decodes the text with two alternating keys, starting from the last character
    public static String unmaskOther(String str) {
        final int key = (3 ^ 5) << 4 ^ 5 << 1;
        final int key2 = 4 << 3;
        final int len = str.length();
        final char[] chArr = new char[len];
        // Same walk as the other helpers; only the two key values differ.
        for (int idx = len - 1; idx >= 0; idx --) {
            chArr[idx] = (char)(str.charAt(idx) ^ key2);
            if (--idx < 0) {
                break;
            }
            chArr[idx] = (char)(str.charAt(idx) ^ key);
        }
        return new String(chArr);
    }

}
