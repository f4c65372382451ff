/*
 * On a button press, passes PathField.firstExisting of the current path to TaskExecutor.openFile;
 * when that returns null, nothing happens.
 */
package ru.prirora.launcher.settings.dialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import ru.prirora.launcher.swing.util.TaskExecutor;

class OpenPathListener implements ActionListener {
   final PathField pathField;
   final File currentFile;

   @Override
   public void actionPerformed(ActionEvent event) {
      File existing;
      if ((existing = PathField.firstExisting(this.currentFile)) != null) {
         TaskExecutor.openFile(existing);
      }
   }

   OpenPathListener(PathField pathField, File currentFile) {
      this.pathField = pathField;
      this.currentFile = currentFile;
   }
}
