package ru.prirora.launcher.storage;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

import ru.prirora.launcher.Launcher;

/*
 * Named values kept in a properties file under the launcher's folder.
 */
public class Prefs {

    private final File file;
    private final Properties values = new Properties();

    public Prefs(File file) {
        this.file = file;
        if (file.isFile()) {
            try (InputStream in = new FileInputStream(file)) {
                values.load(in);
            } catch (IOException e) {
                Launcher.getLogger().warn(e, e);
            }
        }
    }

    public String resolve(String name, String defaultValue) {
        return values.getProperty(name, defaultValue);
    }

    public void setValue(String name, String value) {
        values.setProperty(name, value);
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            values.store(out, null);
        } catch (IOException e) {
            Launcher.getLogger().warn(e, e);
        }
    }
}
