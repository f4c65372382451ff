/*
 * Handles the confirm action. It refreshes the item's index, then uses CheckedCollector to gather
 * the entries of every record that is selected or mandatory, marking each entry unprocessed. If
 * any entries are found, an EntryTask runs them while a LoadingPanel shows progress in a dialog.
 * On finish, ResultHandler moves to the event thread, where ResultRunnable calls sendResult with
 * the task's panel. With nothing to process, sendResult is called at once with the button as the
 * source.
 */
package ru.prirora.launcher.settings.dialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;

import ru.prirora.launcher.Launcher;
import ru.prirora.launcher.callback.ActionChain;
import ru.prirora.launcher.callback.steps.async.EntryTask;
import ru.prirora.launcher.layout.LayoutStore;
import ru.prirora.launcher.model2.LaunchItem;
import ru.prirora.launcher.model2.ModuleRef;
import ru.prirora.launcher.model2.content.ArchiveEntry;
import ru.prirora.launcher.ui.image.ImageLoader;
import ru.prirora.launcher.ui.screen.dialog.MessageDialog;
import ru.prirora.launcher.ui.screen.dialog.panel.LoadingPanel;
import ru.prirora.launcher.ui.ContentDialog;
import ru.prirora.launcher.ui.widget.style.StyleCodec;
import ru.prirora.launcher.util.Callback;
import ru.prirora.launcher.util.ParamEncoder;

import codec.extra.tail.TailMapper;
import codec.link.chain.ChainCodec;
import codec.stage.StageMapper;

/**
 * Действие отправки результата закрытия пользователем окна
 */
class SendAction
   implements ActionListener
{
   /**
    * Содержимое панели задачи
    */
   final EntrySelectDialog owner;
   
   /**
    * Конструктор действия передачи результата действий
    * пользователя
    * 
    * @param owner окно выбора настроечных файлов
    */
   SendAction(EntrySelectDialog owner)
   {
      /* Сохранение данных */
      this.owner = owner;
   }
   
   /**
    * Отправка результата закрытия пользователем окна
    * 
    * @param source источник событий
    */
   final void sendResult(Object source)
   {
      // The message is built by substituting the item's title into a resolved template, quoted as
      // in ListPanel. source is the component the message is shown against.
      MessageDialog.show(source, Launcher.getInstance().getWindow(),
         ParamEncoder.resolve(
            ImageLoader.decodeStringA(Callback.unpack(
               (ModuleRef.unscrambleD(StyleCodec.DEFAULT.decode(""))))))
            .replaceAll(StageMapper.decode(ChainCodec.decode(LayoutStore.unscramble7D(TailMapper.decode("")))),
               Matcher.quoteReplacement(owner.getItem().getMetadata().getTitle())));
   }
   
   /**
    * {@inheritDoc}
    */
   @Override
   public void actionPerformed(ActionEvent e)
   {
      final LaunchItem item = owner.getItem();
      item.getIndex().refresh();
      /* Сбор списка записей, которые запрашивает пользователь */
      final List<ArchiveEntry> entryList = new ArrayList<ArchiveEntry>();
      // CheckedCollector reads the record's own selected flag, which only ApplyAction writes.
      // Boxes toggled but never applied are therefore not seen here.
      item.getSource().forEachRecord(
         new CheckedCollector(this, entryList));
      /* Если список НЕ пустой, запуск задачи */
      if (!entryList.isEmpty())
      {
         // The panel is created first because its progress handle must be passed to the task
         // before start is called.
         final LoadingPanel loadingPanel = new LoadingPanel();
        
         /* Создание, настройка и запуск задачи */
         EntryTask.create(ActionChain
            .create(), owner.getItem(), entryList)
            .withProgress(loadingPanel.getHandle())
            .onFinish(new ResultHandler(this))
            .start();
         
         /* Отображение диалогового окна */
         ContentDialog
            .showOrDispose(e.getSource(), ContentDialog
               .createDialogWithContent(Launcher.getInstance().getWindow(), loadingPanel));
      }
      else
      {
         /* Отправка результата выбора */
         sendResult(e.getSource());
      }
   }
}
