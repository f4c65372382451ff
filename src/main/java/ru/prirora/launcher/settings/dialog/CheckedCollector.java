package ru.prirora.launcher.settings.dialog;

import java.util.List;

import ru.prirora.launcher.model2.content.ArchiveEntry;
import ru.prirora.launcher.model2.content.Record;
import ru.prirora.launcher.util.Callback;

/**
 * Сборщик отмеченных записей
 */
class CheckedCollector
   extends Callback<Record>
{
   /**
    * Родительское окно действий
    */
   final SendAction sender;
   
   /**
    * Список элементов для обработки
    */
   final List list;
   
   /**
    * Конструктор сборщика отмеченных записей
    * 
    * @param sendAction родительское окно действий
    * @param entryList список элементов для обработки
    */
   CheckedCollector(SendAction sendAction, List<ArchiveEntry> entryList)
   {
      super();
      /* Сохранение данных */
      this.sender = sendAction;
      this.list = entryList;
   }
   
   /**
    * {@inheritDoc}
    */
   @Override
   public void call(final Record record)
   {
      if (record.isSelected() || record.isMandatory())
         record.forEachEntry(new CheckedItemCollector(this));
   }
}
