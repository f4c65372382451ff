package ru.prirora.launcher.auth;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assertions.fail;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Window;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicInteger;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;
import javax.tools.ToolProvider;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.sun.net.httpserver.HttpServer;

import ru.prirora.launcher.Launcher;
import ru.prirora.launcher.config.LauncherSettings;
import ru.prirora.launcher.gui.screen.main.MainScreen;
import ru.prirora.launcher.model2.LaunchItem;
import ru.prirora.launcher.ui.action.CommandAction;

// Logs in through the launcher started as a user starts it, against the stub server (stubs/server) run in-process
class LoginPanelTest {
    static String server;

    @BeforeAll
    static void startLauncher() throws Exception {
        Path dir = Files.createTempDirectory("login");
        assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, "-d", dir.toString(), "stubs/server/StubServer.java"));
        HttpServer stub = (HttpServer) new URLClassLoader(new URL[] {dir.toUri().toURL()}).loadClass("StubServer")
                .getMethod("start", int.class, Path.class).invoke(null, 0, dir.resolve("files"));
        server = "http://" + stub.getAddress().getHostString() + ":" + stub.getAddress().getPort();
        System.setProperty("launcher.server", server);
        System.setProperty("user.home", dir.toString());
        Launcher.main(new String[0]);
        waitFor(() -> Launcher.getInstance().getMainFrame() != null && Launcher.getInstance().getMainFrame().isShowing());
    }

    @AfterEach
    void closeDialogs() throws Exception {
        waitFor(() -> {
            for (Window window : Window.getWindows()) {
                if (window instanceof Dialog) {
                    window.dispose();
                }
            }
            return true;
        });
    }

    @Test
    void goodLoginOpensTheMainScreenWithTheServersItems() throws Exception {
        submit("alice", "secret");
        MainScreen screen = waitFor(() -> content() instanceof MainScreen ? (MainScreen) content() : null);
        List<String> keys = new ArrayList<>();
        for (LaunchItem item : screen.getCatalog().getItems()) {
            keys.add(item.getKey());
        }
        assertEquals(List.of("demo", "classic", "locked"), keys);
        LauncherSettings settings = Launcher.getInstance().getSettings();
        assertEquals("Alice", settings.getProfile().getDisplayName());
        assertFalse(settings.getProfile().getSessionToken().isEmpty());
        assertTrue(settings.isDebug());
    }

    @Test
    void wrongPasswordShowsTheServersMessageAndKeepsTheForm() throws Exception {
        LoginPanel panel = submit("alice", "wrong");
        waitFor(() -> labels().contains("Wrong login or password"));
        assertSame(panel, waitFor(() -> content()));
    }

    @Test
    void unreachableServerGivesAMessageAndKeepsTheForm() throws Exception {
        try (ServerSocket closed = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            System.setProperty("launcher.server", "http://" + closed.getInetAddress().getHostAddress() + ":" + closed.getLocalPort());
        }
        try {
            LoginPanel panel = submit("alice", "secret");
            waitFor(() -> labels().stream().anyMatch(text -> text.contains("refused")));
            assertSame(panel, waitFor(() -> content()));
        } finally {
            System.setProperty("launcher.server", server);
        }
    }

    @Test
    void emptyFieldTurnsItsPlaceholderRedAndSendsNothing() throws Exception {
        HttpServer spy = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        AtomicInteger requests = new AtomicInteger();
        spy.createContext("/auth", exchange -> {
            requests.incrementAndGet();
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        spy.start();
        System.setProperty("launcher.server", "http://" + spy.getAddress().getHostString() + ":" + spy.getAddress().getPort());
        try {
            LoginPanel panel = waitFor(() -> {
                LoginPanel p = new LoginPanel("alice", "", false);
                Launcher.getInstance().getMainFrame().setContent(p);
                p.submit();
                return p;
            });
            Thread.sleep(1000);
            assertEquals(0, requests.get());
            List<LoginField> fields = new ArrayList<>();
            collect(panel, LoginField.class, fields);
            assertEquals(new Color(255, 0, 0, 220), fields.get(1).getPlaceholderLabel().getForeground());
        } finally {
            System.setProperty("launcher.server", server);
            spy.stop(0);
        }
    }

    @Test
    void linkButtonsOpenTheirLinksWithThePlatformsOpenCommand() throws Exception {
        Path dir = Files.createTempDirectory("links");
        ProcessBuilder child = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "java").toString(),
                "--add-exports", "java.desktop/sun.swing=ALL-UNNAMED", "-Dlauncher.server=" + server,
                "-Dlauncher.open=" + Paths.get("stubs/bin/xdg-open").toAbsolutePath(),
                "-cp", System.getProperty("java.class.path"), LoginPanelTest.class.getName(), dir.toString()).inheritIO();
        child.environment().put("OPEN_LOG", dir.resolve("opened.txt").toString());
        assertEquals(0, child.start().waitFor());
        List<String> opened = Files.readAllLines(dir.resolve("opened.txt"));
        assertEquals(2, opened.size());
        for (String link : opened) {
            assertTrue(link.startsWith(server + "/"), link);
        }
    }

    // The launcher whose link buttons the test above clicks, with the stand-in open command (stubs/bin/xdg-open) set
    public static void main(String[] args) throws Exception {
        System.setProperty("user.home", args[0]);
        Launcher.main(new String[0]);
        waitFor(() -> content() instanceof LoginPanel);
        waitFor(() -> {
            List<AbstractButton> buttons = new ArrayList<>();
            collect((Container) content(), AbstractButton.class, buttons);
            for (AbstractButton button : buttons) {
                if (button.getActionListeners().length > 0 && button.getActionListeners()[0] instanceof CommandAction) {
                    button.doClick();
                }
            }
            return true;
        });
        Thread.sleep(2000);
        System.exit(0);
    }

    static Object content() {
        return Launcher.getInstance().getMainFrame().getContent();
    }

    static LoginPanel submit(String login, String password) throws Exception {
        LoginPanel panel = waitFor(() -> {
            LoginPanel p = new LoginPanel(login, password, true);
            Launcher.getInstance().getMainFrame().setContent(p);
            return p;
        });
        SwingUtilities.invokeLater(panel::submit);
        return panel;
    }

    static List<String> labels() {
        List<JLabel> labels = new ArrayList<>();
        for (Window window : Window.getWindows()) {
            if (window.isShowing()) {
                collect(window, JLabel.class, labels);
            }
        }
        List<String> texts = new ArrayList<>();
        for (JLabel label : labels) {
            texts.add(String.valueOf(label.getText()));
        }
        return texts;
    }

    static <T> void collect(Container parent, Class<T> type, List<T> found) {
        for (Component child : parent.getComponents()) {
            if (type.isInstance(child)) {
                found.add(type.cast(child));
            }
            if (child instanceof Container) {
                collect((Container) child, type, found);
            }
        }
    }

    // Runs the probe on the event thread until it gives something other than null or false
    static <T> T waitFor(Callable<T> probe) throws Exception {
        for (int i = 0; i < 300; i++) {
            FutureTask<T> task = new FutureTask<>(probe);
            SwingUtilities.invokeLater(task);
            T value = task.get();
            if (value != null && !Boolean.FALSE.equals(value)) {
                return value;
            }
            Thread.sleep(100);
        }
        return fail("timed out");
    }
}
