package ru.prirora.launcher.settings.dialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import ru.prirora.launcher.swing.util.TaskExecutor;

class GClosure1x1 implements ActionListener {
   final GClosure pathField;
   final File currentFile;

   @Override
   public void actionPerformed(ActionEvent event) {
      File existing;
      if ((existing = GClosure.firstExisting(this.currentFile)) != null) {
         TaskExecutor.openFile(existing);
      }
   }

   GClosure1x1(GClosure pathField, File currentFile) {
      this.pathField = pathField;
      this.currentFile = currentFile;
   }
}
