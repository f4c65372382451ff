/*
 * Collects whether any record was deselected. Each accepted launch item has its source walked by a
 * ChangeCheckVisitor that writes into this object's changed field, and getValue reports that
 * field.
 */
package ru.prirora.launcher.settings.dialog;

import ru.prirora.launcher.util.Collector;
import ru.prirora.launcher.model2.LaunchItem;

class ChangeFlag extends Collector {
   /**
    * Starts false and is set true by ChangeCheckVisitor once it clears a record; nothing here
    * resets it between items.
    */
   boolean changed = false;
   final SettingsDialog settingsDialog;

   public Boolean getChanged() {
      return this.changed;
   }

   @Override
   public Object getValue() {
      return this.getChanged();
   }

   public void apply(LaunchItem item) {
      // Each call builds a fresh visitor, but all visitors share this flag.
      item.getSource().visit(new ChangeCheckVisitor(this));
   }

   @Override
   public void accept(Object value) {
      this.apply((LaunchItem) value);
   }

   ChangeFlag(SettingsDialog settingsDialog) {
      this.settingsDialog = settingsDialog;
   }
}
