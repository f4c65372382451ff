package ru.prirora.launcher.ui.util;

import java.io.File;

import javax.swing.SwingUtilities;

import org.apache.commons.io.FileUtils;

public final class Util {

    private Util() {
    }

    public static void runOnEdt(Runnable task) throws Exception {
        if (SwingUtilities.isEventDispatchThread()) {
            task.run();
        } else {
            SwingUtilities.invokeAndWait(task);
        }
    }

    public static void delete(File file) {
        FileUtils.deleteQuietly(file);
    }
}
