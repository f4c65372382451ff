/*
 * Timer callback that repaints the owner's view component on each tick while the owner reports
 * running, and stops the timer that fired once it does not.
 */
package ru.prirora.launcher.auth;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Timer;

class RepaintTimerListener implements ActionListener {

    final RepaintTimer owner;

    RepaintTimerListener(RepaintTimer owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        if (owner.isRunning()) {
            owner.view.getComponent().repaint();
        } else {
            Timer timer = (Timer)event.getSource();
            timer.stop();
        }
    }

}
