package ru.prirora.launcher.ui.image.holder;

public final class ImageHolders {
    private ImageHolders() {
    }

    public static ImageHolder create() {
        return new ImageHolder();
    }
}
