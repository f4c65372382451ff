package ru.prirora.launcher.ui;

public enum SlideDirection {
    RIGHT,
    LEFT,
    UP,
    DOWN
}
