package ru.prirora.launcher.auth;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import ru.prirora.launcher.Hosts;
import ru.prirora.launcher.Launcher;
import ru.prirora.launcher.config.LauncherSettings;
import ru.prirora.launcher.gui.screen.main.MainScreen;
import ru.prirora.launcher.ui.ItemProgressBar;

// A left click on a ready item fetches what is missing (resuming a partial file), unpacks it and starts the game
class StartItemTest {

    @Test
    void clickOnAReadyItemFetchesResumesUnpacksAndStartsTheGame() throws Exception {
        MainScreen screen = Hosts.logIn("bob", "hunter2");
        LauncherSettings settings = Launcher.getInstance().getSettings();
        settings.setMemory(300);
        File folder = screen.getCatalog().getItems().get(0).getIndex().getDirectory();
        // a partial archive whose header differs from the served one: resuming keeps it and fetches the rest
        byte[] served = Files.readAllBytes(Hosts.files.resolve("demo/game.zip"));
        byte[] partial = Arrays.copyOf(served, 40);
        partial[10] ^= 1;
        folder.mkdirs();
        Files.write(new File(folder, "game.zip").toPath(), partial);
        int windows = Hosts.opened.size();

        ItemOverlay entry = Hosts.collect(screen, ItemOverlay.class).get(0);
        SwingUtilities.invokeLater(() -> entry.hoverPanel.dispatchEvent(
                new MouseEvent(entry.hoverPanel, MouseEvent.MOUSE_PRESSED, 0L, 0, 5, 5, 1, false, MouseEvent.BUTTON1)));
        Path args = folder.toPath().resolve("game-args.txt");
        List<String> lines = Hosts.waitFor(() -> Files.exists(args) && Files.readAllLines(args).size() == 4 ? Files.readAllLines(args) : null);
        assertEquals(Arrays.asList("xmx=-Xmx300m", "bob", settings.getProfile().getSessionToken()),
                Arrays.asList(lines.get(0), lines.get(2), lines.get(3)));
        byte[] fetched = Files.readAllBytes(new File(folder, "game.zip").toPath());
        assertEquals(partial[10], fetched[10]);
        fetched[10] = served[10];
        assertArrayEquals(served, fetched);
        assertTrue(new File(folder, "game.jar").isFile());
        int progress = 0;
        for (Window window : Hosts.opened.subList(windows, Hosts.opened.size())) {
            for (ItemProgressBar bar : Hosts.collect(window, ItemProgressBar.class)) {
                progress = Math.max(progress, bar.getValue());
            }
        }
        assertEquals(1000, progress);
    }
}
