package ru.prirora.launcher.settings.dialog;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

import ru.prirora.launcher.condition.Condition;
import ru.prirora.launcher.condition.Level;
import ru.prirora.launcher.model2.content.ArchiveEntry;
import ru.prirora.launcher.model2.content.Record;

class EntryRulesTest {

   static Condition condition(Level level, final boolean met) {
      return new Condition(level) {
         @Override
         public boolean isMet() {
            return met;
         }
      };
   }

   static Record record(boolean mandatory, boolean selected, Condition condition) {
      Record record = new Record("id", "name", mandatory, selected, condition);
      ArchiveEntry entry = new ArchiveEntry("name", "path", 1L, "sum", null);
      entry.setProcessed(true);
      record.addEntry(entry);
      return record;
   }

   @Test
   void sendCollectsEntriesOfSelectedAndMandatoryRecords() {
      Record mandatory = record(true, false, null);
      Record chosen = record(false, true, null);
      Record left = record(false, false, null);
      List<ArchiveEntry> entries = new ArrayList<>();
      CheckedCollector collector = new CheckedCollector(null, entries);
      for (Record record : Arrays.asList(mandatory, chosen, left)) {
         collector.call(record);
      }
      assertEquals(2, entries.size());
   }

   @Test
   void saveDeselectsOnlyVisibleEnabledUnlockedRecords() {
      Record free = record(false, true, condition(Level.DISABLED, true));
      Record locked = record(false, true, condition(Level.LOCKED, false));
      Record off = record(false, true, condition(Level.DISABLED, true));
      free.setEnabled(true);
      locked.setEnabled(true);
      ChangeFlag flag = new ChangeFlag(null);
      ChangeCheckVisitor visitor = new ChangeCheckVisitor(flag);
      visitor.accept(locked);
      visitor.accept(off);
      assertFalse(flag.getChanged());
      assertTrue(locked.isSelected() && off.isSelected());
      visitor.accept(free);
      assertTrue(flag.getChanged());
      assertFalse(free.isSelected());
   }
}
