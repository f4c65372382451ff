package ru.prirora.launcher.settings.dialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ClearMemoryListener implements ActionListener {
   final SettingsDialog settingsDialog;

   @Override
   public void actionPerformed(ActionEvent event) {
      // no memory set: the launcher picks it for this system itself
      this.settingsDialog.memoryField.textField.getInput().setText(null);
   }

   ClearMemoryListener(SettingsDialog settingsDialog) {
      this.settingsDialog = settingsDialog;
   }
}
