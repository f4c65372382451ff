package ru.prirora.launcher.gui.widgets;

import java.io.File;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

import javafx.application.Platform;
import javafx.stage.DirectoryChooser;

import ru.prirora.launcher.Launcher;

public final class FileDialogs {
    private static boolean started;

    private FileDialogs() {
    }

    private static synchronized void startToolkit() {
        if (!started) {
            Platform.setImplicitExit(false);
            Platform.startup(new Runnable() {
                @Override
                public void run() {
                }
            });
            started = true;
        }
    }

    // Shows the chooser on the JavaFX thread and waits for the folder it returns (null when cancelled)
    public static File show(final DirectoryChooser chooser) {
        try {
            startToolkit();
            FutureTask<File> task = new FutureTask<>(new Callable<File>() {
                @Override
                public File call() {
                    return chooser.showDialog(null);
                }
            });
            Platform.runLater(task);
            return task.get();
        } catch (Exception e) {
            Launcher.getLogger().warn(e);
            return null;
        }
    }
}
