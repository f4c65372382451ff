package ru.prirora.launcher.settings.dialog;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Window;
import java.io.File;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.google.gson.JsonParser;

import ru.prirora.launcher.Hosts;
import ru.prirora.launcher.Launcher;
import ru.prirora.launcher.config.LauncherSettings;
import ru.prirora.launcher.config.MemoryConfig;
import ru.prirora.launcher.config.UserProfile;
import ru.prirora.launcher.gui.screen.main.MainScreen;
import ru.prirora.launcher.model2.ItemCatalog;
import ru.prirora.launcher.model2.entry.Record;
import ru.prirora.launcher.ui.CardSwitchPanel;
import ru.prirora.launcher.ui.screen.dialog.panel.LoadingPanel;
import ru.prirora.launcher.util.Callback;
import ru.prirora.launcher.util.SystemInfo;

class SettingsDialogTest {
   static final String ITEMS = "[{'key':'demo','title':'Demo $2','main':'game.jar','files':[],'records':["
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
      profile.setCatalog(catalog);
      settings.setProfile(profile);
   }

   static <T> T find(Container container, Class<T> type) {
      List<T> found = Hosts.collect(container, type);
      return found.isEmpty() ? null : found.get(0);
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
      find(dialog, PathField.class).setPath(games);
      find(dialog, MemoryField.class).textField.getInput().setText("1024");
      find(dialog, OptionCheckBox.class).setSelected(false);
      button(dialog, SaveListener.class).doClick();
      assertEquals(games, settings.getItemsDir());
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
      find(dialog, PathField.class).setPath(new File(file, "games"));
      dialog.save();
      assertEquals(settings.getInstallDir(), settings.getItemsDir());
   }

   @Test
   void memoryTextAndSpinnerStayInStepWithinBounds() {
      MemoryField field = new MemoryField();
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

   static void showingWithSize(Component component) {
      assertTrue(component.isShowing() && component.getWidth() > 0 && component.getHeight() > 0, component.toString());
   }

   // clicks on the event thread without waiting, as a modal window opened by the click would hold it
   static void click(JButton button) {
      SwingUtilities.invokeLater(button::doClick);
   }

   @Test
   void firstGoodLogInOpensTheWizardWhosePagesTakeInputAndWhoseLastNextSaves() throws Exception {
      Hosts.launch(dir);
      Hosts.submit("alice", "secret");
      SettingsDialog wizard = Hosts.waitFor(() -> Hosts.find(SettingsDialog.class));
      CardSwitchPanel cards = find(wizard, CardSwitchPanel.class);
      JButton next = button(wizard, NavigationListener.class);
      click(next);
      PathField path = Hosts.waitFor(() -> cards.isIdle() ? find(wizard, PathField.class) : null);
      File games = new File(dir.toFile(), "games");
      Hosts.waitFor(() -> {
         showingWithSize(path);
         for (Component part : Hosts.collect(path, JComponent.class)) {
            showingWithSize(part);
         }
         Hosts.collect(path, JTextField.class).get(0).setText(games.getPath());
         return true;
      });
      click(next);
      MemoryField memory = Hosts.waitFor(() -> cards.isIdle() ? find(wizard, MemoryField.class) : null);
      Hosts.waitFor(() -> {
         showingWithSize(memory.textField.getInput());
         memory.textField.getInput().setText("512");
         button(wizard, ClearMemoryListener.class).doClick();
         return memory.textField.getInput().getText().isEmpty();
      });
      click(next);
      Hosts.waitFor(() -> !wizard.isShowing());
      LauncherSettings saved = Launcher.getInstance().getSettings();
      assertTrue(saved.isAutoStart());
      assertEquals(games, saved.getItemsDir());
      assertEquals(Optional.empty(), saved.getMemory());
   }

   @Test
   void wizardShowsTheInstallFolderAsItIs() {
      settings.setInstallDir(new File(dir.toFile(), "Games\\Launcher"));
      SettingsDialog wizard = new SettingsDialog(true);
      assertTrue(find(wizard, JTextPane.class).getText().contains(settings.getInstallDir().getAbsolutePath()));
   }

   @Test
   void optionalPartsListVisibleRecordsAndGreyDisabledOnes() {
      EntrySelectDialog dialog = new EntrySelectDialog(catalog.getItems().get(0));
      assertEquals(4, dialog.listPanel.getItems().size());
      assertEquals("Demo $2", dialog.listPanel.getItems().get(0).getText());
      assertTrue(dialog.listPanel.getItems().get(1).isEnabled());
      assertFalse(dialog.listPanel.getItems().get(3).isEnabled());
   }

   @Test
   void partChosenAndAppliedIsFetchedAndUnpackedBySend() throws Exception {
      MainScreen screen = Hosts.logIn("alice", "secret");
      JButton parts = Hosts.waitFor(() -> {
         for (JButton button : Hosts.collect(screen, JButton.class)) {
            if ("\u2026".equals(button.getText())) {
               return button;
            }
         }
         return null;
      });
      click(parts);
      EntrySelectDialog dialog = Hosts.waitFor(() -> Hosts.find(EntrySelectDialog.class));
      Hosts.waitFor(() -> {
         for (ListItem item : dialog.listPanel.getItems()) {
            item.setSelected(item.isSelected() || "extra".equals(item.getSource().getId()));
         }
         button(dialog, ApplyAction.class).doClick();
         return !dialog.isShowing();
      });
      click(parts);
      EntrySelectDialog again = Hosts.waitFor(() -> Hosts.find(EntrySelectDialog.class));
      click(button(again, SendAction.class));
      File folder = screen.getCatalog().getItems().get(0).getIndex().getDirectory();
      Hosts.waitFor(() -> new File(folder, "extra/game.jar").isFile() && Hosts.find(JDialog.class) != null
            && Hosts.find(EntrySelectDialog.class) == null && Hosts.find(LoadingPanel.class) == null);
      assertTrue(new File(folder, "game.jar").isFile());
   }

   @AfterEach
   void closeDialogs() throws Exception {
      Hosts.waitFor(() -> {
         for (Window window : Window.getWindows()) {
            if (window instanceof Dialog) {
               window.dispose();
            }
         }
         return true;
      });
   }
}
