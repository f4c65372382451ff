package ru.prirora.launcher.ui.image.style;

import ru.prirora.launcher.ui.image.paint.ImageModel;

public class Style extends ImageModel {
}
