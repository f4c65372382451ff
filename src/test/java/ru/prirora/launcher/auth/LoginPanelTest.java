package ru.prirora.launcher.auth;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static ru.prirora.launcher.Hosts.collect;
import static ru.prirora.launcher.Hosts.content;
import static ru.prirora.launcher.Hosts.find;
import static ru.prirora.launcher.Hosts.waitFor;

import java.awt.Container;
import java.awt.Dialog;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import ru.prirora.launcher.Hosts;
import ru.prirora.launcher.Launcher;
import ru.prirora.launcher.config.LauncherSettings;
import ru.prirora.launcher.gui.screen.main.MainScreen;
import ru.prirora.launcher.model2.LaunchItem;
import ru.prirora.launcher.ui.ThemedCheckBox;
import ru.prirora.launcher.ui.action.CommandAction;

// The login form of the launcher started as a user starts it, against the server stand-in
class LoginPanelTest {

    @BeforeEach
    void start() throws Exception {
        Hosts.launch(Files.createTempDirectory("login"));
    }

    @AfterEach
    void closeDialogs() throws Exception {
        waitFor(() -> {
            for (Dialog dialog = find(Dialog.class); dialog != null; dialog = find(Dialog.class)) {
                dialog.dispose();
            }
            return true;
        });
    }

    @Test
    void emptyFieldSendsNothingWrongPasswordKeepsTheFormGoodLoginOpensTheMainScreen() throws Exception {
        Container form = waitFor(() -> content());
        int windows = Hosts.opened.size();
        Hosts.submit("alice", "");
        Thread.sleep(1000);
        assertEquals(windows, Hosts.opened.size());
        assertSame(form, content());

        Hosts.submit("alice", "wrong");
        JLabel message = waitFor(() -> Hosts.label("Wrong login or password"));
        SwingUtilities.getWindowAncestor(message).dispose();
        assertSame(form, waitFor(() -> content()));

        waitFor(() -> {
            collect(form, ThemedCheckBox.class).get(0).doClick();
            return true;
        });
        Hosts.submit("alice", "secret");
        MainScreen screen = waitFor(() -> content() instanceof MainScreen ? (MainScreen) content() : null);
        List<String> keys = new ArrayList<>();
        for (LaunchItem item : screen.getCatalog().getItems()) {
            keys.add(item.getKey());
        }
        assertEquals(List.of("demo", "classic", "locked"), keys);
        LauncherSettings settings = Launcher.getInstance().getSettings();
        assertEquals("Alice", settings.getProfile().getDisplayName());
        assertFalse(settings.getProfile().getSessionToken().isEmpty());
        assertTrue(settings.isRememberLogin());
    }

    @Test
    void linkButtonsOpenTheirLinksWithThePlatformsOpenCommand() throws Exception {
        Path opened = Paths.get("target/opened.txt");
        Files.deleteIfExists(opened);
        System.setProperty("launcher.open", Paths.get("stubs/bin/xdg-open").toAbsolutePath().toString());
        waitFor(() -> {
            for (AbstractButton button : collect(content(), AbstractButton.class)) {
                if (button.getActionListeners().length > 0 && button.getActionListeners()[0] instanceof CommandAction) {
                    button.doClick();
                }
            }
            return true;
        });
        List<String> links = waitFor(() -> Files.exists(opened) && Files.readAllLines(opened).size() == 2 ? Files.readAllLines(opened) : null);
        for (String link : links) {
            assertTrue(link.startsWith(Hosts.server + "/"), link);
        }
    }
}
