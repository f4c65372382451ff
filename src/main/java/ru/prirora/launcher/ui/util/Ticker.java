package ru.prirora.launcher.ui.util;

import java.awt.event.ActionListener;

import javax.swing.Timer;

/*
 * A timer that fires its listener every few milliseconds while it ticks.
 */
public class Ticker extends Timer {

    public Ticker(int delay, ActionListener listener) {
        super(delay, listener);
    }

    public void startTicking() {
        if (!isRunning()) {
            start();
        }
    }

    public void stopTicking() {
        stop();
    }
}
