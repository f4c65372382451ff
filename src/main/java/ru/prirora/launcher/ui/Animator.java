/*
 * Contract for a layered animation: per-layer float values, active, hover and visibility flags,
 * and start and stop.
 */
package ru.prirora.launcher.ui;

public interface Animator {
    void setActive(boolean active);

    float getValue(AnimatedLayer layer);

    boolean isActive();

    boolean isHovered();

    void start();

    void stop();

    void setVisible(boolean visible);

    void setValue(AnimatedLayer layer, float value);
}
