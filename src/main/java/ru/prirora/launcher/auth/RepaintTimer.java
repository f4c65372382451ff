package ru.prirora.launcher.auth;

import javax.swing.Timer;

/*
 * Repaints a view for a while after it is started; the view reads how far the run has come.
 */
class RepaintTimer {

    final ItemOverlay view;
    private final long duration;
    long startTime;
    private final Timer timer;

    RepaintTimer(ItemOverlay view, long duration) {
        this.view = view;
        this.duration = duration;
        this.timer = new StartTimeTimer(this, 15, new RepaintTimerListener(this));
    }

    void start() {
        timer.stop();
        timer.start();
    }

    boolean isRunning() {
        return System.currentTimeMillis() - startTime < duration;
    }

    float getProgress() {
        return Math.min(1f, (System.currentTimeMillis() - startTime) / (float) duration);
    }

}
