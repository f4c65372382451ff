package ru.prirora.launcher.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.awt.event.WindowEvent;
import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.nio.file.Files;
import java.security.Permission;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import ru.prirora.launcher.Hosts;
import ru.prirora.launcher.Launcher;
import ru.prirora.launcher.callback.ActionChain;
import ru.prirora.launcher.storage.Location;
import ru.prirora.launcher.steps.actions.UpdateStep;
import ru.prirora.launcher.ui.panel2.InfoPanel;

// Closing the main window or the launcher's message window ends the launcher
@SuppressWarnings("removal")
class ExitOnCloseTest {
    private final BlockingQueue<Integer> exits = new LinkedBlockingQueue<>();
    private Launcher launcher;

    @BeforeEach
    void setUp() throws Exception {
        Hosts.server();
        launcher = new Launcher(Files.createTempDirectory("exit").toFile());
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                exits.add(status);
                throw new SecurityException("exit " + status);
            }
        });
    }

    @AfterEach
    void tearDown() {
        System.setSecurityManager(null);
    }

    @Test
    void closingTheMainWindowDeletesTheRuntimeFilesAndExits() throws Exception {
        File runtime = launcher.getStorage().resolve("", Location.RUNTIME);
        assertTrue(new File(runtime, "game.lock").mkdirs());
        File temp = File.createTempFile("launcher", null);
        MainFrame[] frame = new MainFrame[1];
        SwingUtilities.invokeAndWait(() -> frame[0] = new MainFrame(launcher, temp));
        close(frame[0]);
        assertEquals(1, exits.poll(10, TimeUnit.SECONDS));
        assertFalse(runtime.exists());
        assertFalse(temp.exists());
    }

    @Test
    void closingTheMessageOfAFailedUpdateReportsTheCloseEventAndExits() throws Exception {
        launcher.getSettings().setItemsDir(null); // the update cannot report the items folder, so it fails
        assertFalse(UpdateStep.chainAction(ActionChain.create()).then(new InfoPanel().getHandle()).runNow().getResult().isSuccess());
        JFrame message = null;
        for (int i = 0; i < 100 && message == null; i++) {
            Thread.sleep(100);
            for (Window window : Window.getWindows()) {
                if (window.getClass() == JFrame.class && window.isShowing()) {
                    message = (JFrame) window;
                }
            }
        }
        close(message);
        assertEquals(0, exits.poll(10, TimeUnit.SECONDS));
        Hosts.waitFor(() -> Hosts.reports().contains("\"event\":\"close\""));
    }

    private static void close(Window window) throws Exception {
        try {
            SwingUtilities.invokeAndWait(() -> window.dispatchEvent(new WindowEvent(window, WindowEvent.WINDOW_CLOSING)));
        } catch (InvocationTargetException e) {
            assertTrue(e.getCause() instanceof SecurityException);
        }
    }
}
