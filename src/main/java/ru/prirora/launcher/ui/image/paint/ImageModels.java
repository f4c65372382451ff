package ru.prirora.launcher.ui.image.paint;

public final class ImageModels {
    private ImageModels() {
    }

    public static ImageModel create() {
        return new ImageModel();
    }
}
