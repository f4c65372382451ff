package ru.prirora.launcher.ui.widget.plaf;

import ru.prirora.launcher.ui2.ImageButtonUI;

public class ThemedCheckBoxUI extends ImageButtonUI {
}
