package ru.prirora.launcher;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Dialog;
import java.awt.Window;
import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import ru.prirora.launcher.auth.LoginPanel;
import ru.prirora.launcher.ui.MainFrame;

// J1: the launcher started as a user starts it
class LauncherTest {

    @Test
    void startRunsTheUpdateAndShowsTheLoginForm() throws Exception {
        Path home = Files.createTempDirectory("start");
        File cached = home.resolve(".launcher/cache/old.bin").toFile();
        cached.getParentFile().mkdirs();
        assertTrue(cached.createNewFile());
        BlockingQueue<JsonObject> reports = new LinkedBlockingQueue<>();
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/report", exchange -> {
            reports.add(JsonParser.parseString(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject());
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        try {
            System.setProperty("launcher.server", "http://127.0.0.1:" + server.getAddress().getPort());
            System.setProperty("user.home", home.toString());
            Launcher.main(new String[0]);

            JsonObject report = reports.poll(30, TimeUnit.SECONDS);
            assertEquals(home.resolve(".launcher").toFile().getAbsolutePath(), report.get("value").getAsString());
            assertFalse(cached.exists());
            for (int i = 0; i < 100 && updateDialogShowing(); i++) {
                Thread.sleep(100);
            }
            assertFalse(updateDialogShowing());
            MainFrame frame = Launcher.getInstance().getMainFrame();
            assertTrue(frame.isShowing() && frame.isUndecorated());
            assertTrue(frame.getContent() instanceof LoginPanel);
        } finally {
            server.stop(0);
        }
    }

    private static boolean updateDialogShowing() throws Exception {
        boolean[] showing = new boolean[1];
        SwingUtilities.invokeAndWait(() -> {
            for (Window window : Window.getWindows()) {
                showing[0] |= window instanceof Dialog && window.isShowing();
            }
        });
        return showing[0];
    }
}
