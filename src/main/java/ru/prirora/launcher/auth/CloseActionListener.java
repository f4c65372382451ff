/*
 * Closes the item overlay it was built with every time an action event arrives; the event itself
 * is ignored.
 */
package ru.prirora.launcher.auth;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CloseActionListener implements ActionListener {

    final ItemOverlay overlay;

    CloseActionListener(ItemOverlay overlay) {
        this.overlay = overlay;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        overlay.close();
    }

}
