package ru.prirora.launcher.ui.widget.plaf;

public class ThemedButtonUI extends ru.prirora.launcher.ui2.ThemedButtonUI {
}
