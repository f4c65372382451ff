package ru.prirora.launcher.ui;

/*
 * Animated values of a hovered entry: each moves towards its on or off value at its speed (per second).
 */
public enum AnimatedLayer {
    ACTIVE(1f, 0f, 4f),
    BASE(1f, 0f, 4f),
    BASE_TINT(0.5f, 0f, 2f);

    private final float onValue;
    private final float offValue;
    private final float speed;

    AnimatedLayer(float onValue, float offValue, float speed) {
        this.onValue = onValue;
        this.offValue = offValue;
        this.speed = speed;
    }

    public float getOnValue() {
        return onValue;
    }

    public float getOffValue() {
        return offValue;
    }

    public float getSpeed() {
        return speed;
    }
}
