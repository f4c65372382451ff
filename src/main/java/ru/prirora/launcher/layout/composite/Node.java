package ru.prirora.launcher.layout.composite;

import ru.prirora.launcher.imagefx.LabelFormat;
import ru.prirora.launcher.ui.image.BufferedIcon;

/**
 * A part of an image layout: a leaf holding an icon, or a container of other nodes.
 */
public interface Node {
    Node applyStyle(LabelFormat labelFormat);

    Node resolveStyle(LabelFormat labelFormat);

    boolean isContainer();

    boolean isLeaf();

    BufferedIcon getLayoutInfo();

    BufferedIcon getMetrics();

    Node setLayoutInfo(BufferedIcon info);
}
