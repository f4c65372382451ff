/*
 * Groups child nodes into one container node. Style calls are forwarded to each child in array
 * order. The layout calls return null or do nothing, and the node reports itself as a container
 * and never as a leaf.
 */
package ru.prirora.launcher.layout.composite;

import ru.prirora.launcher.imagefx.LabelFormat;
import ru.prirora.launcher.ui.image.BufferedIcon;

public class CompositeNode implements Node {
    /**
     * Holds the varargs array as passed, without a copy, so a caller that passes its own array
     * shares it with this node.
     */
    private final Node[] children;

    public CompositeNode(Node... children) {
        this.children = children;
    }

    @Override
    public Node applyStyle(LabelFormat labelFormat) {
        // Both style methods return this so calls can be chained; with no children the loop is
        // skipped and the node comes straight back.
        for (int index = 0; index < getChildCount(); index++) {
            getChild(index).applyStyle(labelFormat);
        }
        return this;
    }

    @Override
    public Node resolveStyle(LabelFormat labelFormat) {
        for (int index = 0; index < getChildCount(); index++) {
            getChild(index).resolveStyle(labelFormat);
        }
        return this;
    }

    @Override
    public boolean isContainer() {
        return true;
    }

    @Override
    public BufferedIcon getLayoutInfo() {
        return null;
    }

    @Override
    public BufferedIcon getMetrics() {
        return null;
    }

    public int getChildCount() {
        return children.length;
    }

    @Override
    public boolean isLeaf() {
        return false;
    }

    public Node getChild(int index) {
        // An index outside 0 to getChildCount() - 1 throws ArrayIndexOutOfBoundsException.
        return children[index];
    }

    @Override
    public Node setLayoutInfo(BufferedIcon info) {
        return this;
    }
}
