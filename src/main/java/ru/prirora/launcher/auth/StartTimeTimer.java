/*
 * Swing timer that stores the current time in its owner's startTime whenever start() is called.
 */
package ru.prirora.launcher.auth;

import java.awt.event.ActionListener;

import javax.swing.Timer;

class StartTimeTimer extends Timer {

    final RepaintTimer owner;

    StartTimeTimer(RepaintTimer owner, int delay, ActionListener listener) {
        super(delay, listener);
        this.owner = owner;
    }

    @Override
    public void start() {
        // Set before super.start(), so the first tick already sees the new start time.
        owner.startTime = System.currentTimeMillis();
        super.start();
    }

}
