package ru.prirora.launcher;

import java.io.File;
import java.io.IOException;

import javax.swing.SwingUtilities;

import org.apache.http.util.EntityUtils;
import org.apache.log4j.BasicConfigurator;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;

import com.google.gson.JsonObject;

import ru.prirora.launcher.auth.LoginPanel;
import ru.prirora.launcher.callback.ActionChain;
import ru.prirora.launcher.config.LauncherSettings;
import ru.prirora.launcher.config.UserProfile;
import ru.prirora.launcher.layout.LayoutStore;
import ru.prirora.launcher.steps.actions.HttpMethod;
import ru.prirora.launcher.steps.actions.UpdateStep;
import ru.prirora.launcher.storage.Prefs;
import ru.prirora.launcher.storage.Storage;
import ru.prirora.launcher.ui.Layer;
import ru.prirora.launcher.ui.MainFrame;
import ru.prirora.launcher.ui.panel2.BasePanel;
import ru.prirora.launcher.ui.panel2.InfoPanel;
import ru.prirora.launcher.util.HttpRequestBuilder;

/*
 * The launcher: its folder (the user's home folder, ".launcher"), settings, layout, storage and main
 * window. The server's address comes from the system property "launcher.server".
 */
public class Launcher {

    private static final Logger LOGGER = Logger.getLogger(Launcher.class);

    private static Launcher instance;

    private final Storage storage;
    private final LauncherSettings settings;
    private final LayoutStore layout;
    private final Prefs prefs;
    private final Reporter reporter = new Reporter();
    private final Links links = new Links();
    private MainFrame frame;

    public Launcher(File root) {
        storage = new Storage(root);
        settings = new LauncherSettings(new File(root, "settings.json"));
        settings.setInstallDir(root);
        layout = new LayoutStore(new File(root, "layout.json"));
        prefs = new Prefs(new File(root, "prefs.properties"));
        instance = this;
    }

    public static void main(String[] args) {
        BasicConfigurator.configure();
        Logger.getRootLogger().setLevel(Level.INFO);
        new Launcher(new File(System.getProperty("user.home"), ".launcher")).start();
    }

    public static Launcher getInstance() {
        return instance;
    }

    public static Logger getLogger() {
        return LOGGER;
    }

    void start() {
        settings.load();
        layout.loadLayout();
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                try {
                    frame = new MainFrame(Launcher.this, File.createTempFile("launcher", null));
                } catch (IOException e) {
                    throw new IllegalStateException(e);
                }
                UserProfile profile = settings.getProfile();
                frame.setContent(profile == null ? new LoginPanel() : new LoginPanel(profile.getUsername(), "", true));
                frame.setVisible(true);
                BasePanel.attach(null, new InfoPanel(), UpdateStep.chainAction(ActionChain.create()));
            }
        });
    }

    public MainFrame getFrame() {
        return frame;
    }

    public MainFrame getWindow() {
        return frame;
    }

    public MainFrame getMainWindow() {
        return frame;
    }

    public MainFrame getMainFrame() {
        return frame;
    }

    public LauncherSettings getSettings() {
        return settings;
    }

    public LayoutStore getLayout() {
        return layout;
    }

    public Storage getStorage() {
        return storage;
    }

    public Reporter getReporter() {
        return reporter;
    }

    public Links getLinks() {
        return links;
    }

    public Prefs getResolver() {
        return prefs;
    }

    public Prefs getPrefs() {
        return prefs;
    }

    public static String getServer() {
        return System.getProperty("launcher.server");
    }

    /*
     * A theme layer pushed over a parent layer (LayoutStore.pushLayers); saveLayout walks the parents.
     */
    public abstract static class ImageLoader extends Layer {

        public ImageLoader(String name) {
            super(name);
        }

        public abstract Layer getParent();
    }

    /*
     * Sends event reports to the server (POST /report).
     */
    public class Reporter {

        public Runnable report(final String name, final String event) {
            return new Runnable() {
                @Override
                public void run() {
                    send(name, "event", event);
                }
            };
        }

        public void reportProperty(String name, String value) {
            send(name, "value", value);
        }

        private void send(String name, String kind, String value) {
            JsonObject body = new JsonObject();
            body.addProperty("token", settings.hasProfile() ? settings.getProfile().getSessionToken() : null);
            body.addProperty("name", name);
            body.addProperty(kind, value);
            try {
                EntityUtils.consume(HttpRequestBuilder.create()
                        .setUrl(getServer() + "/report")
                        .setMethod(HttpMethod.POST)
                        .setJsonBody(body)
                        .execute().getEntity());
            } catch (IOException e) {
                LOGGER.warn(e, e);
            }
        }
    }

    /*
     * Links of the server's pages: base address, command, page and an optional query.
     */
    public static class Links {

        public String resolve(String page, String command, String query) {
            String url = getServer() + "/" + command + page;
            return query == null ? url : url + "?" + query;
        }
    }
}
