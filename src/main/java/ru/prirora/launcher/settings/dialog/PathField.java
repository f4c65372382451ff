package ru.prirora.launcher.settings.dialog;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.io.File;

import javax.swing.JPanel;
import javax.swing.JTextField;

import ru.prirora.launcher.Launcher;
import ru.prirora.launcher.config.LauncherSettings;
import ru.prirora.launcher.layout.DpiScale;
import ru.prirora.launcher.ui.ThemedButton;
import ru.prirora.launcher.ui.panel.ButtonBar;

class PathField extends JPanel {
   private final JTextField textField = new JTextField(30);
   private final File defaultPath;

   PathField() {
      super(new BorderLayout());
      this.setOpaque(false);
      LauncherSettings settings = Launcher.getInstance().getSettings();
      this.defaultPath = settings.getInstallDir();
      File currentPath = settings.getItemsDir();
      this.setPath(currentPath);
      ThemedButton browseButton = new ThemedButton();
      browseButton.setPreferredSize(DpiScale.scale(new Dimension(30, 30)));
      browseButton.addActionListener(new DirectoryPickListener(this, currentPath, this.defaultPath));
      ThemedButton openButton = new ThemedButton();
      openButton.setPreferredSize(DpiScale.scale(new Dimension(30, 30)));
      openButton.addActionListener(new OpenPathListener(this, currentPath));
      this.add(this.textField, BorderLayout.CENTER);
      this.add(new ButtonBar().addButton(browseButton).addButton(openButton), BorderLayout.EAST);
   }

   static File firstExisting(File file) {
      while (file != null && !file.exists()) {
         file = file.getParentFile();
      }

      return file;
   }

   File getPath() {
      return new File(this.textField.getText());
   }

   void setPath(File path) {
      this.textField.setText(path.getAbsolutePath());
   }

   File getDefaultPath() {
      return this.defaultPath;
   }
}
