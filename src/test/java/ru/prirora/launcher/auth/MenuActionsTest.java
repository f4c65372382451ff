package ru.prirora.launcher.auth;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;

import java.awt.Dialog;
import java.awt.event.MouseEvent;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;

import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import ru.prirora.launcher.Hosts;
import ru.prirora.launcher.Launcher;
import ru.prirora.launcher.gui.screen.main.MainScreen;
import ru.prirora.launcher.settings.dialog.SettingsDialog;

// A right click on the main screen opens the menu: reload, settings and the loading dialog
class MenuActionsTest {

    @Test
    void rightClickOpensTheMenuWhoseItemsReloadShowTheSettingsAndLoadTheListAgain() throws Exception {
        MainScreen screen = Hosts.logIn("alice", "secret");
        SwingUtilities.invokeLater(() -> screen.dispatchEvent(
                new MouseEvent(screen, MouseEvent.MOUSE_PRESSED, 0L, 0, 5, 5, 1, true, MouseEvent.BUTTON3)));
        MenuActions menu = Hosts.waitFor(() -> Hosts.find(MenuActions.class));
        List<JMenuItem> items = Hosts.collect(menu, JMenuItem.class);

        Path opened = Paths.get("target/opened.txt");
        Files.deleteIfExists(opened);
        System.setProperty("launcher.open", Paths.get("stubs/bin/xdg-open").toAbsolutePath().toString());
        SwingUtilities.invokeLater(items.get(0)::doClick);
        assertEquals(List.of(Launcher.getInstance().getStorage().getRoot()),
                Hosts.waitFor(() -> Files.exists(opened) ? Files.readAllLines(opened) : null));

        SwingUtilities.invokeLater(items.get(1)::doClick);
        SwingUtilities.getWindowAncestor(Hosts.waitFor(() -> Hosts.find(SettingsDialog.class))).dispose();

        SwingUtilities.invokeLater(items.get(2)::doClick);
        MainScreen reloaded = Hosts.waitFor(() -> Hosts.content() != screen && Hosts.find(Dialog.class) == null
                ? (MainScreen) Hosts.content() : null);
        assertNotSame(screen.getCatalog(), reloaded.getCatalog());
        assertEquals(3, reloaded.getCatalog().getItems().size());
    }
}
