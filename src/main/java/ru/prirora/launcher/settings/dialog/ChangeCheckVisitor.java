/*
 * Walks records and deselects each one that is visible, enabled, selected and not at the locked
 * level, raising the shared ChangeFlag's changed field when it clears one.
 */
package ru.prirora.launcher.settings.dialog;

import ru.prirora.launcher.condition.Level;
import ru.prirora.launcher.util.Visitor;
import ru.prirora.launcher.data.entry.Record;

class ChangeCheckVisitor extends Visitor<Record> {
   final ChangeFlag changeFlag;

   @Override
   public void accept(Record record) {
      // A record with no condition counts as Level.DEFAULT, so only a present LOCKED condition
      // keeps a selected record as it is.
      if (!record.isHidden() && record.isEnabled() && record.isSelected()
         && (record.hasCondition() ? record.getCondition().getLevel() : Level.DEFAULT) != Level.LOCKED) {
         record.setSelected(false);
         this.changeFlag.changed = true;
      }
   }

   ChangeCheckVisitor(ChangeFlag changeFlag) {
      this.changeFlag = changeFlag;
   }
}
