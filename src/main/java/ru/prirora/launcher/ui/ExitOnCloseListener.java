/*
 * On a window-closing request, deletes a runtime storage entry and a temporary file, then ends the
 * JVM with status 1. Every other window event is ignored.
 */
package ru.prirora.launcher.ui;

import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.io.File;

import ru.prirora.launcher.Launcher;
import ru.prirora.launcher.storage.Location;
import ru.prirora.launcher.ui.image.ImageStringDecoder;
import ru.prirora.launcher.ui.util.Util;

import app.io.ByteDecoder;
import app.lang.text.TextUnscrambler;
import app.strings.KeyDecoder;

class ExitOnCloseListener implements WindowListener {
    final MainFrame frame;
    final Launcher launcher;
    final File tempFile;

    public void windowClosing(WindowEvent e) {
        // The path is resolved in the RUNTIME location under the name returned by the decode
        // chain.
        Util.delete(launcher.getStorage().resolve(KeyDecoder
                .decode(TextUnscrambler.decode(ByteDecoder.decode(ImageStringDecoder.decode("")))), Location.RUNTIME));
        // The temporary file is deleted after the storage entry, both before the exit.
        Util.delete(tempFile);
        // Exits right away, so windowClosed is never reached and other close listeners may not
        // run.
        System.exit(1);
    }

    public void windowOpened(WindowEvent e) {
    }

    public void windowClosed(WindowEvent e) {
    }

    public void windowIconified(WindowEvent e) {
    }

    public void windowDeiconified(WindowEvent e) {
    }

    public void windowActivated(WindowEvent e) {
    }

    public void windowDeactivated(WindowEvent e) {
    }

    ExitOnCloseListener(MainFrame frame, Launcher launcher, File tempFile) {
        this.frame = frame;
        this.launcher = launcher;
        this.tempFile = tempFile;
    }
}
