/*
 * Handles the save button: it calls SettingsDialog.save, then the shared close action, so values
 * are stored before the window closes.
 */
package ru.prirora.launcher.settings.dialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import ru.prirora.launcher.ui.action.WindowActions;

class SaveListener implements ActionListener {
   final SettingsDialog settingsDialog;

   @Override
   public void actionPerformed(ActionEvent event) {
      this.settingsDialog.save();
      WindowActions.CLOSE_ACTION.actionPerformed(event);
   }

   SaveListener(SettingsDialog settingsDialog) {
      this.settingsDialog = settingsDialog;
   }
}
