/*
 * Keeps the memory spinner in step with the text typed into the memory field. Every insert, remove
 * or attribute change reparses the text and writes the result into the spinner.
 */
package ru.prirora.launcher.settings.dialog;

import java.util.regex.Matcher;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import ru.prirora.launcher.config.MemoryConfig;
import ru.prirora.launcher.util.SystemInfo;

class MemoryTextListener implements DocumentListener {
   final MemoryField memoryField;

   @Override
   public void removeUpdate(DocumentEvent event) {
      this.update();
   }

   private void update() {
      String text = this.memoryField.textField.getInput().getText();
      Matcher matcher = MemoryField.PATTERN.matcher(text);
      // MemoryField.updating is raised around the spinner write so code checking it can tell this
      // write came from the text.
      MemoryField.updating = true;
      // With no match, the configured current memory is used. A match is capped at the system
      // memory in megabytes, so 99999 typed on an 8192 MB machine gives 8192.
      int memory = MemoryConfig.getCurrentMemory();
      if (matcher.find()) {
         try {
            memory = Math.min(SystemInfo.getInstance().getMemoryMb(), Integer.parseInt(matcher.group()));
         } catch (Exception e) {
            // A match too large for an int makes parseInt throw, and the full system memory is
            // used instead.
            memory = SystemInfo.getInstance().getMemoryMb();
         }
      }

      this.memoryField.spinner.setValue(memory);
      MemoryField.updating = false;
   }

   @Override
   public void changedUpdate(DocumentEvent event) {
      this.update();
   }

   @Override
   public void insertUpdate(DocumentEvent event) {
      this.update();
   }

   MemoryTextListener(MemoryField memoryField) {
      this.memoryField = memoryField;
   }
}
