// Stands in for the launcher's server (sign-in, item list, the items' files, event reports), which is not rebuilt.
// Run from the repository root: java stubs/server/StubServer.java <port> [files root, default target/stub-files]
// Accounts come from stubs/server/accounts.txt, items from stubs/server/items.properties; at start it builds the
// game stand-in (stubs/game/Game.java) into the items' files. Protocol: plain JSON over HTTP, described in the README.

import static java.nio.charset.StandardCharsets.UTF_8;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.StringJoiner;
import java.util.TreeSet;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.jar.Attributes;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;
import java.util.jar.Manifest;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.tools.ToolProvider;

public class StubServer {
    static final Path HOME = Paths.get("stubs");

    final Properties items = new Properties();
    final Map<String, String[]> accounts = new HashMap<>();
    final Map<String, String> sessions = new ConcurrentHashMap<>();
    final Path files;
    final Path reports;

    public static void main(String[] args) throws Exception {
        HttpServer server = start(Integer.parseInt(args.length > 0 ? args[0] : "0"),
                Paths.get(args.length > 1 ? args[1] : "target/stub-files"));
        System.out.println("Stub server at http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort());
    }

    public static HttpServer start(int port, Path files) throws IOException {
        StubServer stub = new StubServer(files);
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/auth", stub::auth);
        server.createContext("/items", stub::items);
        server.createContext("/files/", stub::file);
        server.createContext("/report", stub::report);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        return server;
    }

    StubServer(Path files) throws IOException {
        this.files = files;
        reports = files.resolve("reports.log");
        for (String line : Files.readAllLines(HOME.resolve("server/accounts.txt"))) {
            String[] account = line.split(":", 3);
            if (!line.startsWith("#") && account.length == 3) {
                accounts.put(account[0], account);
            }
        }
        try (Reader in = Files.newBufferedReader(HOME.resolve("server/items.properties"))) {
            items.load(in);
        }
        buildGame();
    }

    // Builds every <key>.build.<path> from the game stand-in's source: a jar, or a zip holding game.jar
    void buildGame() throws IOException {
        Path classes = Files.createTempDirectory("stub-game");
        if (ToolProvider.getSystemJavaCompiler().run(null, null, null, "-d", classes.toString(), HOME.resolve("game/Game.java").toString()) != 0) {
            throw new IOException("stubs/game/Game.java does not compile");
        }
        Manifest manifest = new Manifest();
        manifest.getMainAttributes().put(Attributes.Name.MANIFEST_VERSION, "1.0");
        manifest.getMainAttributes().put(Attributes.Name.MAIN_CLASS, "Game");
        ByteArrayOutputStream jar = new ByteArrayOutputStream();
        try (JarOutputStream out = new JarOutputStream(jar, manifest)) {
            out.putNextEntry(new JarEntry("Game.class"));
            out.write(Files.readAllBytes(classes.resolve("Game.class")));
        }
        for (String name : items.stringPropertyNames()) {
            int at = name.indexOf(".build.");
            if (at < 0) {
                continue;
            }
            Path target = files.resolve(name.substring(0, at)).resolve(name.substring(at + 7));
            Files.createDirectories(target.getParent());
            if ("jar".equals(items.getProperty(name))) {
                Files.write(target, jar.toByteArray());
                continue;
            }
            try (ZipOutputStream zip = new ZipOutputStream(Files.newOutputStream(target))) {
                zip.putNextEntry(new ZipEntry("game.jar"));
                zip.write(jar.toByteArray());
            }
        }
    }

    void auth(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), UTF_8);
        String[] account = accounts.get(field(body, "login"));
        if (account == null || !account[1].equals(field(body, "password"))) {
            send(exchange, 200, "{\"ok\":false,\"error\":\"Wrong login or password\"}");
            return;
        }
        String token = UUID.randomUUID().toString();
        sessions.put(token, account[0]);
        send(exchange, 200, "{\"ok\":true,\"name\":" + quote(account[2]) + ",\"token\":" + quote(token) + ",\"items\":" + itemList() + "}");
    }

    void items(HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getQuery();
        if (query == null || !sessions.containsKey(query.replaceFirst("^token=", ""))) {
            send(exchange, 200, "{\"ok\":false,\"error\":\"Unknown session\"}");
            return;
        }
        send(exchange, 200, "{\"ok\":true,\"items\":" + itemList() + "}");
    }

    // Serves <files root>/<key>/<path>
    void file(HttpExchange exchange) throws IOException {
        Path file = files.resolve(exchange.getRequestURI().getPath().substring("/files/".length()));
        if (!Files.isRegularFile(file)) {
            send(exchange, 404, "");
            return;
        }
        send(exchange, 200, Files.readAllBytes(file));
    }

    void report(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), UTF_8).trim();
        synchronized (this) {
            Files.createDirectories(reports.toAbsolutePath().getParent());
            Files.write(reports, List.of(body.replaceAll("\\s*\\R\\s*", " ")), StandardOpenOption.CREATE, StandardOpenOption.APPEND);
        }
        send(exchange, 200, "{\"ok\":true}");
    }

    String itemList() throws IOException {
        StringJoiner list = new StringJoiner(",", "[", "]");
        for (String key : list("items")) {
            String p = key + ".";
            StringJoiner records = new StringJoiner(",", "[", "]");
            for (String record : list(p + "records")) {
                String r = p + "record." + record + ".";
                records.add("{\"key\":" + quote(record) + ",\"title\":" + quote(items.getProperty(r + "title", ""))
                        + ",\"selected\":" + Boolean.parseBoolean(items.getProperty(r + "selected"))
                        + ",\"files\":" + fileList(key, list(r + "files")) + "}");
            }
            list.add("{\"key\":" + quote(key) + ",\"title\":" + quote(items.getProperty(p + "title", ""))
                    + ",\"main\":" + quote(items.getProperty(p + "main", "")) + ",\"files\":" + fileList(key, list(p + "files"))
                    + ",\"condition\":" + condition(p + "condition.") + ",\"records\":" + records + "}");
        }
        return list.toString();
    }

    String fileList(String key, String[] paths) throws IOException {
        StringJoiner list = new StringJoiner(",", "[", "]");
        for (String path : paths) {
            byte[] data = Files.readAllBytes(files.resolve(key).resolve(path));
            String unpack = items.getProperty(key + ".unpack." + path);
            list.add("{\"path\":" + quote(path) + ",\"size\":" + data.length + ",\"sha1\":" + quote(sha1(data))
                    + ",\"url\":" + quote("/files/" + key + "/" + path) + (unpack == null ? "" : ",\"unpack\":" + quote(unpack)) + "}");
        }
        return list.toString();
    }

    String condition(String prefix) {
        StringJoiner condition = new StringJoiner(",", "{", "}");
        for (String name : new TreeSet<>(items.stringPropertyNames())) {
            if (!name.startsWith(prefix)) {
                continue;
            }
            String field = name.substring(prefix.length());
            String value = items.getProperty(name);
            if (field.equals("levels")) {
                StringJoiner levels = new StringJoiner(",", "[", "]");
                for (String level : list(name)) {
                    levels.add(quote(level));
                }
                condition.add(quote(field) + ":" + levels);
            } else {
                condition.add(quote(field) + ":" + (value.matches("-?\\d+|true|false") ? value : quote(value)));
            }
        }
        return condition.length() == 2 ? "null" : condition.toString();
    }

    String[] list(String name) {
        String value = items.getProperty(name, "").trim();
        return value.isEmpty() ? new String[0] : value.split("\\s*,\\s*");
    }

    static String sha1(byte[] data) {
        try {
            return HexFormat.of().formatHex(MessageDigest.getInstance("SHA-1").digest(data));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    static String field(String json, String name) {
        Matcher m = Pattern.compile("\"" + name + "\"\\s*:\\s*\"((?:[^\"\\\\]|\\\\.)*)\"").matcher(json);
        if (!m.find()) {
            return null;
        }
        String s = m.group(1);
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '\\') {
                c = s.charAt(++i);
                if (c == 'u') {
                    c = (char) Integer.parseInt(s.substring(i + 1, i + 5), 16);
                    i += 4;
                } else if (c == 'n') {
                    c = '\n';
                } else if (c == 't') {
                    c = '\t';
                }
            }
            out.append(c);
        }
        return out.toString();
    }

    static String quote(String s) {
        StringBuilder out = new StringBuilder("\"");
        for (char c : s.toCharArray()) {
            if (c == '"' || c == '\\') {
                out.append('\\').append(c);
            } else if (c < 0x20) {
                out.append(String.format("\\u%04x", (int) c));
            } else {
                out.append(c);
            }
        }
        return out.append('"').toString();
    }

    static void send(HttpExchange exchange, int code, String body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        send(exchange, code, body.getBytes(UTF_8));
    }

    static void send(HttpExchange exchange, int code, byte[] body) throws IOException {
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }
}
