package ru.prirora.launcher.settings.dialog;

import ru.prirora.launcher.model2.LaunchItem;
import ru.prirora.launcher.util.Callback;

/**
 * Обработчик перезагрузки элемента запуска
 */
class ReloadHandler
   extends Callback<LaunchItem>
{
   /**
    * Родительское диалоговое окно
    */
   final SettingsDialog dialog;
   
   /**
    * Конструктор обработчика перезагрузки
    * элемента запуска
    * 
    * @param dialog родительское диалоговое 
    * окно
    */
   ReloadHandler(SettingsDialog dialog)
   {
      /* Сохранение данных */
      this.dialog = dialog;
   }
   
   /**
    * {@inheritDoc}
    */
   @Override
   public void call(LaunchItem item)
   {
      item.setDescriptor(item.getDescriptor(), false);
   }
}
