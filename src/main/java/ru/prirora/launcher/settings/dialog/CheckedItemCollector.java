package ru.prirora.launcher.settings.dialog;

import ru.prirora.launcher.model2.content.ArchiveEntry;
import ru.prirora.launcher.util.Callback;

/**
 * Сборщик элементов для обработки
 */
class CheckedItemCollector
   extends Callback<ArchiveEntry>
{
   /**
    * Родительский сборщик отмеченных записей
    */
   final CheckedCollector collector;
   
   /**
    * Конструктор сборщика элементов для обработки
    * 
    * @param checkedCollector сборщик отмеченных записей 
    */
   CheckedItemCollector(CheckedCollector checkedCollector)
   {
      super();
      /* Сохранение данных */
      this.collector = checkedCollector;
   }
   
   /**
    * {@inheritDoc}
    */
   @Override
   public void call(ArchiveEntry entry)
   {
      entry.setProcessed(false);
      collector.list.add(entry);
   }
}
