package ru.prirora.launcher.settings.dialog;

import ru.prirora.launcher.callback.Step;

/**
 * Создаваемая задача обработки результата выполнения
 */
class ResultRunnable
   implements Runnable
{
   /**
    * Родительский обработчик завершения задачи
    */
   final ResultHandler handler;
   
   /**
    * Родительская задача 
    */
   final Step step;
   
   /**
    * Конструктор создаваемой задачи обработки результата выполнения
    * 
    * @param resultHandler родительский обработчик завершения задачи
    * @param step родительская задача 
    */
   ResultRunnable(ResultHandler resultHandler, Step step)
   {
      /* Сохранение данных */
      this.handler = resultHandler;
      this.step = step;
   }
   
   /**
    * {@inheritDoc}
    */
   @Override
   public void run()
   {
      handler.sender.sendResult(step.getTask().getPanel()); 
   }
}
