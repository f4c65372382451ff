package ru.prirora.launcher.ui.widget.state;

public interface ColorState<T> {
    void setValue(T value);
}
