package ru.prirora.launcher.settings.dialog;

import ru.prirora.launcher.callback.ActionHandler;
import ru.prirora.launcher.callback.Step;
import ru.prirora.launcher.swing.util.TaskExecutor;

/**
 * Обработчик завершения задачи
 */
class ResultHandler
   implements ActionHandler
{
   /**
    * Родительская задача
    */
   final SendAction sender;
   
   /**
    * Конструктор обработчика завершения задачи
    * 
    * @param sendAction родительская задача
    */
   ResultHandler(SendAction sendAction)
   {
      /* Сохранение данных */
      this.sender = sendAction;
   }
   
   /**
    * {@inheritDoc}
    */
   @Override
   public void accept(Step step)
   {
      TaskExecutor.runOnEventThread(
         new ResultRunnable(this, step));
   }
}
