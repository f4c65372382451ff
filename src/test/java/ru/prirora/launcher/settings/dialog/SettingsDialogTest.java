package ru.prirora.launcher.settings.dialog;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.io.File;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import javax.swing.JButton;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.google.gson.JsonParser;

import ru.prirora.launcher.Launcher;
import ru.prirora.launcher.config.LauncherSettings;
import ru.prirora.launcher.config.MemoryConfig;
import ru.prirora.launcher.config.UserProfile;
import ru.prirora.launcher.model2.ItemCatalog;
import ru.prirora.launcher.model2.LaunchItem;
import ru.prirora.launcher.model2.entry.Record;
import ru.prirora.launcher.ui.CardSwitchPanel;
import ru.prirora.launcher.util.Callback;
import ru.prirora.launcher.util.SystemInfo;

class SettingsDialogTest {
   static final String ITEMS = "[{'key':'demo','title':'Demo','main':'game.jar','files':[],'records':["
      + "{'key':'extra','title':'Extra','selected':false,'files':[{'path':'e.zip','size':1,'sha1':'00','url':'/e'}]},"
      + "{'key':'hd','title':'HD','selected':true,'condition':{'kind':'feature','mode':'PARSER','name':'java.lang.String'},'files':[]},"
      + "{'key':'gone','title':'Gone','condition':{'kind':'feature','mode':'PARSER','name':'no.Such','level':'HIDDEN'},'files':[]},"
      + "{'key':'off','title':'Off','condition':{'kind':'feature','mode':'PARSER','name':'no.Such'},'files':[]}]}]";

   @TempDir
   Path dir;
   LauncherSettings settings;
   ItemCatalog catalog;

   @BeforeEach
   void start() {
      settings = new Launcher(dir.toFile()).getSettings();
      UserProfile profile = new UserProfile("alice", "token");
      catalog = ItemCatalog.fromJson(JsonParser.parseString(ITEMS).getAsJsonArray());
      profile.setSkin(catalog);
      settings.setProfile(profile);
   }

   static <T> T find(Container container, Class<T> type) {
      for (Component component : container.getComponents()) {
         if (type.isInstance(component)) {
            return type.cast(component);
         }
         T found = component instanceof Container ? find((Container) component, type) : null;
         if (found != null) {
            return found;
         }
      }
      return null;
   }

   static JButton button(Container container, Class<?> listener) {
      for (Component component : container.getComponents()) {
         if (component instanceof JButton && ((JButton) component).getActionListeners().length > 0
            && listener.isInstance(((JButton) component).getActionListeners()[0])) {
            return (JButton) component;
         }
         JButton found = component instanceof Container ? button((Container) component, listener) : null;
         if (found != null) {
            return found;
         }
      }
      return null;
   }

   @Test
   void saveStoresSettingsNewPathAndClearsSelections() {
      SettingsDialog dialog = new SettingsDialog(false);
      File games = new File(dir.toFile(), "games/launcher");
      find(dialog, GClosure.class).setPath(games);
      find(dialog, GClosure6.class).textField.getInput().setText("1024");
      find(dialog, GClosure7.class).setSelected(false);
      button(dialog, SaveListener.class).doClick();
      assertEquals(games, settings.getJavaPath());
      assertTrue(games.isDirectory());
      assertEquals(Optional.of(1024), settings.getMemory());
      assertFalse(settings.isEnabled());
      assertTrue(settings.isAutoStart());
      assertTrue(settings.getConfigFile().isFile());
      assertTrue(new File(dir.toFile(), "prefs.properties").isFile());
      final List<Record> records = new ArrayList<>();
      catalog.getItems().get(0).getSource().forEachRecord(new Callback<Record>() {
         @Override
         public void call(Record record) {
            records.add(record);
         }
      });
      assertFalse(records.get(2).isSelected());
   }

   @Test
   void pathThatCannotBeMadeFallsBackToTheDefault() throws Exception {
      File file = new File(dir.toFile(), "file");
      assertTrue(file.createNewFile());
      SettingsDialog dialog = new SettingsDialog(false);
      find(dialog, GClosure.class).setPath(new File(file, "games"));
      dialog.save();
      assertEquals(settings.getInstallDir(), settings.getJavaPath());
   }

   @Test
   void memoryTextAndSpinnerStayInStepWithinBounds() {
      GClosure6 field = new GClosure6();
      field.textField.getInput().setText("512 MB");
      assertEquals(512, field.getValue());
      assertFalse(field.isUnlimited());
      field.textField.getInput().setText("99999999");
      assertEquals(SystemInfo.getInstance().getMemoryMb(), field.getValue());
      field.textField.getInput().setText("auto");
      assertTrue(field.isUnlimited());
      assertEquals(MemoryConfig.getCurrentMemory(), field.getValue());
      field.spinner.setValue(768);
      assertEquals("768", field.textField.getInput().getText());
   }

   @Test
   void wizardSlidesThroughThreePagesThenSaves() throws Exception {
      SettingsDialog dialog = new SettingsDialog(true);
      CardSwitchPanel cards = find(dialog, CardSwitchPanel.class);
      JButton next = button(dialog, NavigationListener.class);
      for (int page = 1; page < 3; page++) {
         SwingUtilities.invokeAndWait(next::doClick);
         for (int i = 0; i < 100 && !cards.isIdle(); i++) {
            Thread.sleep(20);
         }
         assertEquals(page, cards.getPrevious());
      }
      button(dialog, GClosure9.class).doClick();
      SwingUtilities.invokeAndWait(next::doClick);
      assertTrue(settings.isAutoStart());
      assertEquals(Optional.empty(), settings.getMemory());
   }

   @Test
   void optionalPartsListVisibleRecordsAndApplyStoresTheChoice() {
      LaunchItem item = catalog.getItems().get(0);
      EntrySelectDialog dialog = new EntrySelectDialog(item);
      assertEquals(4, dialog.listPanel.getItems().size());
      ListItem extra = dialog.listPanel.getItems().get(1);
      assertFalse(dialog.listPanel.getItems().get(3).isEnabled());
      extra.setSelected(true);
      button(dialog, ApplyAction.class).doClick();
      assertTrue(extra.getSource().isSelected());
      assertTrue(extra.getSource().isEnabled());
   }
}
