package ru.prirora.launcher.ui;

public interface Animator {
    void setActive(boolean active);

    float getValue(AnimatedLayer p);

    boolean isActive();

    boolean isHovered();

    void start();

    void stop();

    void setVisible(boolean visible);

    void setValue(AnimatedLayer p, float value);
}
