package ru.prirora.launcher.callback.actions.async;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.management.ManagementFactory;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.jar.Attributes;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;
import java.util.jar.Manifest;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.google.common.hash.Hashing;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;

import ru.prirora.launcher.Launcher;
import ru.prirora.launcher.callback.ActionChain;
import ru.prirora.launcher.callback.Step;
import ru.prirora.launcher.config.UserProfile;
import ru.prirora.launcher.model2.ItemCatalog;
import ru.prirora.launcher.model2.LaunchItem;
import ru.prirora.launcher.model2.content.ArchiveEntry;
import ru.prirora.launcher.ui.panel2.TaskHandle;

class StartItemTest {

    @TempDir
    File dir;
    HttpServer server;
    final Map<String, byte[]> files = new HashMap<String, byte[]>();

    // the game stand-in of this test: writes the memory option and its arguments into its folder
    public static class Probe {
        public static void main(String[] args) throws Exception {
            List<String> lines = new ArrayList<String>(ManagementFactory.getRuntimeMXBean().getInputArguments());
            lines.addAll(Arrays.asList(args));
            Files.write(new File("probe.txt").toPath(), lines);
        }
    }

    @SuppressWarnings("deprecation")
    LaunchItem item(String main) throws Exception {
        Field instance = Launcher.class.getDeclaredField("instance");
        instance.setAccessible(true);
        Launcher launcher = new Launcher(new File(dir, "root"));
        instance.set(null, launcher);
        launcher.getSettings().setInstallDir(new File(dir, "games"));
        launcher.getSettings().setMemory(300);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/files/demo/", exchange -> {
            byte[] body = files.get(exchange.getRequestURI().getPath().substring("/files/demo/".length()));
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        UserProfile profile = new UserProfile("alice", "token-1");
        profile.setServerAddress("http://127.0.0.1:" + server.getAddress().getPort());
        launcher.getSettings().setProfile(profile);
        JsonArray list = new JsonArray();
        for (Map.Entry<String, byte[]> file : files.entrySet()) {
            JsonObject json = new JsonObject();
            json.addProperty("path", file.getKey());
            json.addProperty("size", file.getValue().length);
            json.addProperty("sha1", Hashing.sha1().hashBytes(file.getValue()).toString());
            json.addProperty("url", "/files/demo/" + file.getKey());
            if (file.getKey().endsWith(".zip")) {
                json.addProperty("unpack", "assets");
            }
            list.add(json);
        }
        JsonObject item = new JsonObject();
        item.addProperty("key", "demo");
        item.addProperty("title", "Demo");
        item.addProperty("main", main);
        item.add("files", list);
        JsonArray items = new JsonArray();
        items.add(item);
        return ItemCatalog.fromJson(items).getItems().get(0);
    }

    @AfterEach
    void stop() {
        server.stop(0);
    }

    static List<String> paths(Object entries) {
        List<String> paths = new ArrayList<String>();
        for (Object entry : (List<?>) entries) {
            paths.add(((ArchiveEntry) entry).getPath());
        }
        paths.sort(null);
        return paths;
    }

    @Test
    void missingOrDifferingFilesAreFetchedResumedAndUnpackedThenTheGameStarts() throws Exception {
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            out.putNextEntry(new ZipEntry("textures/a.txt"));
            out.write("texture".getBytes(StandardCharsets.UTF_8));
        }
        files.put("pack.zip", zip.toByteArray());
        ByteArrayOutputStream jar = new ByteArrayOutputStream();
        Manifest manifest = new Manifest();
        manifest.getMainAttributes().put(Attributes.Name.MANIFEST_VERSION, "1.0");
        manifest.getMainAttributes().put(Attributes.Name.MAIN_CLASS, Probe.class.getName());
        try (JarOutputStream out = new JarOutputStream(jar, manifest);
                InputStream in = Probe.class.getResourceAsStream("StartItemTest$Probe.class")) {
            out.putNextEntry(new JarEntry(Probe.class.getName().replace('.', '/') + ".class"));
            out.write(in.readAllBytes());
        }
        files.put("game.jar", jar.toByteArray());
        files.put("same.txt", "same".getBytes(StandardCharsets.UTF_8));
        files.put("changed.txt", "new!".getBytes(StandardCharsets.UTF_8));
        LaunchItem item = item("game.jar");
        File folder = item.getIndex().getDirectory();
        folder.mkdirs();
        Files.write(new File(folder, "same.txt").toPath(), files.get("same.txt"));
        Files.write(new File(folder, "changed.txt").toPath(), "old!".getBytes(StandardCharsets.UTF_8));
        Files.write(new File(folder, "game.jar").toPath(), Arrays.copyOf(files.get("game.jar"), 100));

        Step found = ActionChain.create().then(new LoadItemAction(item)).runNow();
        assertEquals(Arrays.asList("changed.txt", "game.jar", "pack.zip"), paths(found.getResult().getValue()));

        final long[] progress = new long[2];
        TaskHandle handle = new TaskHandle() {
            public void setProgress(long value) { progress[0] = value; }
            public void setMaximum(long value) { progress[1] = value; }
            public void refresh() { }
            public Object getPanel() { return null; }
        };
        @SuppressWarnings("unchecked")
        List<ArchiveEntry> entries = (List<ArchiveEntry>) found.getResult().getValue();
        assertTrue(AsyncListAction.create(ActionChain.create(), item, entries).then(handle).runNow().getResult().isSuccess());
        assertEquals(progress[1], progress[0]);
        assertEquals("texture", new String(Files.readAllBytes(new File(folder, "assets/textures/a.txt").toPath()), StandardCharsets.UTF_8));
        assertArrayEquals(files.get("game.jar"), Files.readAllBytes(new File(folder, "game.jar").toPath()));
        assertEquals("new!", new String(Files.readAllBytes(new File(folder, "changed.txt").toPath()), StandardCharsets.UTF_8));
        assertEquals(Arrays.asList(), paths(ActionChain.create().then(new LoadItemAction(item)).runNow().getResult().getValue()));

        Process game = (Process) AsyncItemAction.create(ActionChain.create(), item).runNow().getResult().getValue();
        assertEquals(0, game.waitFor());
        List<String> lines = Files.readAllLines(new File(folder, "probe.txt").toPath());
        assertTrue(lines.contains("-Xmx300m"), lines.toString());
        assertEquals(Arrays.asList("alice", "token-1"), lines.subList(lines.size() - 2, lines.size()));
    }
}
