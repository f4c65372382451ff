package ru.prirora.launcher;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.fail;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.io.IOException;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.FutureTask;

import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.tools.ToolProvider;

import com.sun.net.httpserver.HttpServer;

import ru.prirora.launcher.gui.screen.main.MainScreen;
import ru.prirora.launcher.settings.dialog.SettingsDialog;

// Test helper: the server stand-in (stubs/server) started in this JVM, and the launcher started as its main does
public final class Hosts {
    public static Path files;
    public static String server;
    public static final List<Window> opened = new CopyOnWriteArrayList<>();

    // Starts the stand-in once a run and points the launcher.server setting at it
    public static synchronized String server() throws Exception {
        if (server == null) {
            Path dir = Files.createTempDirectory("stub");
            assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, "-d", dir.toString(), "stubs/server/StubServer.java"));
            files = dir.resolve("files");
            HttpServer stub = (HttpServer) new URLClassLoader(new URL[] {dir.toUri().toURL()}).loadClass("StubServer")
                    .getMethod("start", int.class, Path.class).invoke(null, 0, files);
            server = "http://" + stub.getAddress().getHostString() + ":" + stub.getAddress().getPort();
            Toolkit.getDefaultToolkit().addAWTEventListener(event -> {
                if (event.getID() == WindowEvent.WINDOW_OPENED) {
                    opened.add(((WindowEvent) event).getWindow());
                }
            }, AWTEvent.WINDOW_EVENT_MASK);
        }
        System.setProperty("launcher.server", server);
        return server;
    }

    // Starts the launcher with the given home folder and waits until its start-up update is over
    public static Launcher launch(Path home) throws Exception {
        server();
        System.setProperty("user.home", home.toString());
        Launcher.main(new String[0]);
        waitFor(() -> Launcher.getInstance().getMainFrame() != null && Launcher.getInstance().getMainFrame().isShowing()
                && find(Dialog.class) == null);
        return Launcher.getInstance();
    }

    // Logs in through the login form of a newly started launcher and closes the first-run wizard
    public static MainScreen logIn(String login, String password) throws Exception {
        launch(Files.createTempDirectory("home"));
        submit(login, password);
        MainScreen screen = waitFor(() -> content() instanceof MainScreen ? (MainScreen) content() : null);
        SwingUtilities.getWindowAncestor(waitFor(() -> find(SettingsDialog.class))).dispose();
        return screen;
    }

    // Types the login and password into the login form and presses Enter in the password field
    public static void submit(String login, String password) throws Exception {
        JTextField field = waitFor(() -> {
            List<JTextField> fields = collect(content(), JTextField.class);
            fields.get(0).setText(login);
            fields.get(1).setText(password);
            return fields.get(1);
        });
        SwingUtilities.invokeLater(() -> field.dispatchEvent(
                new KeyEvent(field, KeyEvent.KEY_RELEASED, System.currentTimeMillis(), 0, KeyEvent.VK_ENTER, '\n')));
    }

    // What the stand-in wrote of the launcher's event reports so far
    public static String reports() throws IOException {
        Path log = files.resolve("reports.log");
        return Files.exists(log) ? Files.readString(log) : "";
    }

    public static Container content() {
        return Launcher.getInstance().getMainFrame().getContent();
    }

    // The first component of that type in a showing window, or null
    public static <T> T find(Class<T> type) {
        for (Window window : Window.getWindows()) {
            if (window.isShowing()) {
                if (type.isInstance(window)) {
                    return type.cast(window);
                }
                List<T> found = collect(window, type);
                if (!found.isEmpty()) {
                    return found.get(0);
                }
            }
        }
        return null;
    }

    // The showing label with that text, or null
    public static JLabel label(String text) {
        for (Window window : Window.getWindows()) {
            for (JLabel label : window.isShowing() ? collect(window, JLabel.class) : new ArrayList<JLabel>()) {
                if (text.equals(label.getText())) {
                    return label;
                }
            }
        }
        return null;
    }

    public static <T> List<T> collect(Container parent, Class<T> type) {
        List<T> found = new ArrayList<>();
        for (Component child : parent.getComponents()) {
            if (type.isInstance(child)) {
                found.add(type.cast(child));
            }
            if (child instanceof Container) {
                found.addAll(collect((Container) child, type));
            }
        }
        return found;
    }

    // Runs the probe on the event thread until it gives something other than null or false
    public static <T> T waitFor(Callable<T> probe) throws Exception {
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
