/*
 * Writes the user's checkbox choices from the entry list back onto their records, then closes the
 * window. Only items that carry a record and whose checked state differs from it are applied; each
 * entry of such a record is flagged unprocessed. The catalog is refreshed once, and only if at
 * least one record changed.
 */
package ru.prirora.launcher.settings.dialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import ru.prirora.launcher.model2.content.ArchiveEntry;
import ru.prirora.launcher.model2.content.Record;
import ru.prirora.launcher.ui.action.WindowActions;
import ru.prirora.launcher.util.Callback;

/**
 * Действие принятия изменнений пользователя
 */
class ApplyAction
   implements ActionListener
{
   /**
    * Родительское диалоговое окно
    */
   final EntrySelectDialog owner;
   
   /**
    * Конструктор действий применения результата пользователя
    * 
    * @param owner окно выбора файлов
    */
   ApplyAction(EntrySelectDialog owner)
   {
      /* Сохранение данных */
      this.owner = owner;
   }
   
   /**
    * {@inheritDoc}
    */
   @Override
   public void actionPerformed(ActionEvent e)
   {
      boolean updated = false;
      for (ListItem item : owner.listPanel.getItems())
      {
         Record record;
         // Items without a record, such as the disabled header row that ListPanel creates without
         // a source, are skipped. Unchanged items are skipped too, so their entries keep their
         // processed flags.
         if ((record = item.getSource()) != null &&
            item.isSelected() != record.isSelected())
         {
            updated = true;
            record.setSelected(item.isSelected());
            record.forEachEntry(new Callback<ArchiveEntry>()
            {
               @Override
               public void call(ArchiveEntry entry)
               {
                  // This is the same reset that CheckedItemCollector applies before queuing
                  // entries.
                  entry.setProcessed(false);
               }
            });
         }
         
      }
      // The refresh runs once after the whole loop rather than once per changed record.
      if (updated)
         owner.getItem().getCatalog()
            .refresh();
      // The window closes whether or not anything was applied.
      WindowActions.CLOSE_ACTION.actionPerformed(e);
   }
}
