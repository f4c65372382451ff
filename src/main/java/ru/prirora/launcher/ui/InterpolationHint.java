package ru.prirora.launcher.ui;

import java.awt.image.AffineTransformOp;

public enum InterpolationHint {
    DEFAULT(AffineTransformOp.TYPE_BILINEAR);

    public final int interpolationType;

    InterpolationHint(int interpolationType) {
        this.interpolationType = interpolationType;
    }
}
