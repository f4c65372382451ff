package ru.prirora.launcher.settings.dialog;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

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
   void listsVisibleRecordsAndGreysDisabledOnes() {
      assertNull(ListItem.wrap(record(false, true, condition(Level.HIDDEN, false))));
      assertTrue(ListItem.wrap(record(false, true, condition(Level.HIDDEN, true))).isEnabled());
      ListItem disabled = ListItem.wrap(record(false, true, condition(Level.DISABLED, false)));
      assertFalse(disabled.isEnabled());
      assertTrue(disabled.isSelected());
      Record plain = record(false, false, null);
      ListItem item = ListItem.wrap(plain);
      assertTrue(item.isEnabled());
      assertFalse(item.isSelected());
      assertSame(plain, item.getSource());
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
      List<ArchiveEntry> leftEntries = new ArrayList<>();
      new CheckedCollector(null, leftEntries).call(left);
      assertTrue(leftEntries.isEmpty());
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

   @Test
   void pathFallsBackToTheNearestExistingFolder(@TempDir Path dir) {
      File root = dir.toFile();
      assertEquals(root, GClosure.firstExisting(new File(root, "a/b/c")));
      assertEquals(root, GClosure.firstExisting(root));
      assertNull(GClosure.firstExisting(new File("no-such-folder/x")));
   }
}
