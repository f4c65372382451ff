package ru.prirora.launcher.settings.dialog;

import ru.prirora.launcher.condition.Level;
import ru.prirora.launcher.model2.content.Record;

/**
 * Элемент списка
 */
class ListItem
{
   /**
    * Текст выбора
    */
   private final String text;
   
   /**
    * Флаг активности
    */
   private boolean enabled = true;
   
   /**
    * Флаг выбора
    */
   private boolean selected = false;
   
   /**
    * Источник создания элемента
    */
   private Record source;
   
   /**
    * Конструктор элемента списка
    * 
    * @param text текст выбора 
    * @param selected флаг выбора элемента
    */
   private ListItem(String text, boolean selected)
   {
      /* Сохранение данных */
      this.text = text;
      this.selected = selected;
   }
   
   /**
    * Создание элемента
    * 
    * @param text текст выбора
    * @param selected флаг выбора компонента
    * 
    * @return созданный элемент списка
    */
   public static ListItem create(String text, boolean selected)
   {
      return new ListItem(text, selected);
   }

   /**
    * Получение активности компонента списка
    * 
    * @return true, если элемент списка активен
    */
   public boolean isEnabled()
   {
      return enabled;
   }

   /**
    * Установка активности для компонента
    *
    * @param enabled true, если компонент делается доступным
    */
   public void setEnabled(boolean enabled)
   {
      this.enabled = enabled;
   }

   /**
    * Получение признака выбора элемента
    * 
    * @return true, если элемент выбран
    */
   public boolean isSelected()
   {
      return selected;
   }

   /**
    * Установка признака выбора данным пользователем
    *
    * @param selected true, если элемент выбран
    */
   public void setSelected(boolean selected)
   {
      this.selected = selected;
   }

   /**
    * Получение источника создания элемента
    * 
    * @return источник создания элемента
    */
   public Record getSource()
   {
      return source;
   }

   /**
    * Установка источника создания элемента
    * 
    * @param source источник создания элемента
    */
   public void setSource(Record source)
   {
      this.source = source;
   }

   /**
    * Проверка наличия связи с источником
    * 
    * @return true, если связь с источником присутствует
    */
   public boolean hasSource()
   {
      return source != null ? true : false;
   }

   /**
    * Получение текста чекбокса
    * 
    * @return текст чекбокса
    */
   public String getText()
   {
      return text;
   }
   
   /**
    * Создание элемента списка по источнику дерева
    * 
    * @param record источник дерева
    * 
    * @return созданный элемент списка или null, если элемент скрыт
    */
   public static ListItem wrap(Record record)
   {
      final Level level = 
         (record.hasCondition() ? 
            record.getCondition().getLevel() : Level.DEFAULT);
      if (level != Level.HIDDEN)
      {
         /* Создание нового элемента */
         final ListItem item = create(record.getName(), record.isSelected());
         if (level == Level.DISABLED)
            item.setEnabled(false);
         item.setSource(record);
         return item;
      }
      return null;
   }
}
