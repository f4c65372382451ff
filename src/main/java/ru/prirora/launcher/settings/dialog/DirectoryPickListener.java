/*
 * Lets the user choose a folder for the path field. The chooser opens at PathField.firstExisting
 * of the current path, or of the default when that gives null. A cancelled dialog, or a pick equal
 * to the current file, leaves the field unchanged.
 */
package ru.prirora.launcher.settings.dialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javafx.stage.DirectoryChooser;

import ru.prirora.launcher.gui.widgets.FileDialogs;

class DirectoryPickListener implements ActionListener {
   final PathField pathField;
   final File currentFile;
   final File defaultFile;

   @Override
   public void actionPerformed(ActionEvent event) {
      DirectoryChooser chooser = new DirectoryChooser();
      File initialDirectory;
      if ((initialDirectory = PathField.firstExisting(this.currentFile)) == null) {
         initialDirectory = PathField.firstExisting(this.defaultFile);
      }

      // When neither path resolves, the chooser keeps its own start directory.
      if (initialDirectory != null) {
         chooser.setInitialDirectory(initialDirectory);
      }

      File selected;
      if ((selected = FileDialogs.show(chooser)) != null && !this.currentFile.equals(selected)) {
         // When the chosen folder's name differs from the default's last name element, that name
         // is appended. With a default ending in "launcher", picking /games yields
         // /games/launcher, while picking /x/launcher is kept as is.
         if (!this.defaultFile.getName().equals(selected.getName())) {
            selected = new File(selected, this.defaultFile.getName());
         }

         this.pathField.setPath(selected);
      }
   }

   DirectoryPickListener(PathField pathField, File currentFile, File defaultFile) {
      this.pathField = pathField;
      this.currentFile = currentFile;
      this.defaultFile = defaultFile;
   }
}
