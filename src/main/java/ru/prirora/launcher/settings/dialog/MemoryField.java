package ru.prirora.launcher.settings.dialog;

import java.awt.BorderLayout;
import java.util.regex.Pattern;

import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import ru.prirora.launcher.Launcher;
import ru.prirora.launcher.config.MemoryConfig;
import ru.prirora.launcher.ui.PlaceholderTextField;
import ru.prirora.launcher.util.SystemInfo;

class MemoryField extends JPanel {
   static final Pattern PATTERN = Pattern.compile("\\d+");
   static boolean updating;
   final PlaceholderTextField textField = new PlaceholderTextField(8);
   final JSpinner spinner;

   MemoryField() {
      super(new BorderLayout());
      this.setOpaque(false);
      int min = MemoryConfig.getMinMemory();
      int max = Math.max(min, SystemInfo.getInstance().getMemoryMb());
      Integer memory = Launcher.getInstance().getSettings().getMemory().orElse(null);
      int value = memory == null ? MemoryConfig.getCurrentMemory() : memory;
      this.spinner = new JSpinner(new SpinnerNumberModel(Math.max(min, Math.min(max, value)), min, max, 128));
      this.spinner.setEditor(new JSpinner.NumberEditor(this.spinner, "#"));
      this.textField.getInput().setText(memory == null ? null : Integer.toString(memory));
      this.textField.getInput().getDocument().addDocumentListener(new MemoryTextListener(this));
      this.spinner.addChangeListener(new ChangeListener() {
         @Override
         public void stateChanged(ChangeEvent event) {
            if (!MemoryField.updating) {
               MemoryField.this.textField.getInput().setText(MemoryField.this.spinner.getValue().toString());
            }
         }
      });
      this.add(this.textField, BorderLayout.CENTER);
      this.add(this.spinner, BorderLayout.EAST);
   }

   boolean isUnlimited() {
      return !PATTERN.matcher(this.textField.getInput().getText()).find();
   }

   Integer getValue() {
      return (Integer) this.spinner.getValue();
   }
}
