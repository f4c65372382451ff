package ru.prirora.launcher;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

import ru.prirora.launcher.auth.LoginPanel;
import ru.prirora.launcher.ui.MainFrame;

// The launcher started as a user starts it, against the server stand-in
class LauncherTest {

    @Test
    void startRunsTheUpdateAndShowsTheLoginForm() throws Exception {
        Path home = Files.createTempDirectory("start");
        File cached = home.resolve(".launcher/cache/old.bin").toFile();
        cached.getParentFile().mkdirs();
        assertTrue(cached.createNewFile());
        Launcher launcher = Hosts.launch(home);

        String itemsDir = "\"value\":\"" + home.resolve(".launcher").toFile().getAbsolutePath() + "\"";
        Hosts.waitFor(() -> Hosts.reports().contains(itemsDir));
        assertFalse(cached.exists());
        MainFrame frame = launcher.getMainFrame();
        assertTrue(frame.isShowing() && frame.isUndecorated());
        assertTrue(frame.getContent() instanceof LoginPanel);
    }
}
