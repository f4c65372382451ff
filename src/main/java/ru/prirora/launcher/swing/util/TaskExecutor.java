/*
 * Static helpers for running work off and on the Swing event thread and for handing links and
 * files to the desktop. Background tasks go to one shared cached pool of daemon threads, drained
 * briefly at JVM shutdown. openUrl tries the desktop browser first, otherwise builds a platform
 * command through buildCommand. openFile falls back to openUrl when no desktop support exists.
 */
package ru.prirora.launcher.swing.util;

import java.awt.Desktop;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.net.URI;
import java.util.StringTokenizer;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

import javax.swing.SwingUtilities;

import ru.prirora.launcher.Launcher;
import ru.prirora.launcher.config.ConfigDecoder;
import ru.prirora.launcher.util.SystemInfo;

import app.command.mask.MaskDecoder;
import app.command.encoding.CommandDecoder;
import app.command.cipher.CipherDecoder;
import app.strings.StringDecoder;
import app.CharDecoder;
import app.GlyphDecoder;

public final class TaskExecutor {

    /**
     * Daemon threads let the JVM exit while tasks still run; the cached pool reuses idle threads
     * and otherwise creates new ones without a limit.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable task) {
            Thread thread = new Thread(task);
            thread.setDaemon(true);
            return thread;
        }
    });

    static {
        // Background work still pending (e.g. a report sent right before System.exit) may finish first
        Runtime.getRuntime().addShutdownHook(new Thread() {
            @Override
            public void run() {
                // shutdown refuses new tasks; the wait then returns after at most five seconds
                // whether or not running tasks have finished, and an interrupt just ends it early.
                EXECUTOR.shutdown();
                try {
                    EXECUTOR.awaitTermination(5, TimeUnit.SECONDS);
                } catch (InterruptedException ignored) {
                }
            }
        });
    }

    private TaskExecutor() {
    }

    public static void execute(Runnable task) {
        // Returns at once; an exception thrown by the task stays on its pool thread and never
        // reaches the caller.
        EXECUTOR.execute(task);
    }

    public static void openUrl(String url) {
        // Null or empty input does nothing and logs nothing.
        if ((null == url) || (url.isEmpty())) {
            return;
        }
        try {
            Desktop desktop = Desktop.getDesktop();
            // A desktop without BROWSE skips to the fallback below. So does any Throwable here,
            // such as a headless environment or a malformed URI, after it is logged.
            if (desktop.isSupported(Desktop.Action.BROWSE)) {
                desktop.browse(new URI(url));
                return;
            }
        } catch (Throwable ex) {
            Launcher.getLogger().warn(ex);
        }
        // Fall back to a platform-specific command when the desktop browser is unavailable
        try {
            SystemInfo systemInfo = SystemInfo.getInstance();
            // Platforms matching none of the listed cases return without opening anything;
            // failures of exec are logged below.
            switch (systemInfo.getPlatform()) {

                case MACOS:
                    Runtime.getRuntime().exec(buildCommand(MaskDecoder.unmask(GlyphDecoder.decode(MaskDecoder.decode(StringDecoder.decode("")))), url));
                    break;
                case SOLARIS:
                    Runtime.getRuntime().exec(buildCommand(CommandDecoder.decode(CharDecoder.decode(ConfigDecoder.decode(CipherDecoder.decode("")))), url));
                    break;
                case UNKNOWN: // the platform's hidden name is not told apart here; launcher.open still applies
                case LINUX:
                    Runtime.getRuntime().exec(buildCommand(CommandDecoder.decode(CharDecoder.decode(ConfigDecoder.decode(CipherDecoder.decode("")))), url));
                    break;
                default: {
                    return;
                }
            }
        } catch (Exception ex) {
            Launcher.getLogger().warn(ex);
        }
    }

    // Splits the command on whitespace and appends the argument as one separate element
    // (the platform's command is hidden and empty here: the setting launcher.open names it on this machine)
    private static String[] buildCommand(String command, String argument) {
        StringTokenizer tokens = new StringTokenizer(command.isEmpty() ? System.getProperty("launcher.open", "") : command);
        // One extra slot is reserved for the argument; for example, command "x -y" with url u
        // gives {"x", "-y", u}.
        String[] cmd = new String[tokens.countTokens() + 1];
        for (int i = 0; tokens.hasMoreTokens(); i++) {
            cmd[i] = tokens.nextToken();
        }
        // Passing an array to exec keeps the argument as one element even if it contains spaces,
        // since no shell splits it.
        cmd[cmd.length - 1] = argument;
        return cmd;
    }

    // XOR-decodes the text with two alternating keys, starting from the last character
    public static String unmaskText(String str) {
        // Uses the same index walk as the unmask helpers in GridConstraintsBuilder, so applying it
        // twice returns the input.
        final int key = 3 << 3;
        final int key2 = 4 << 3;
        final int len = str.length();
        final char[] chArr = new char[len];
        for (int idx = len - 1; idx >= 0; idx --) {
            chArr[idx] = (char)(str.charAt(idx) ^ key2);
            if (--idx < 0) {
                break;
            }
            chArr[idx] = (char)(str.charAt(idx) ^ key);
        }
        return new String(chArr);
    }

    public static void openFile(File file) {
        try {
            // Only IOException and UnsupportedOperationException are handled here; other
            // exceptions from Desktop.open, such as IllegalArgumentException for a missing file,
            // reach the caller.
            Desktop.getDesktop().open(file);
        } catch (IOException ex) {
            Launcher.getLogger().warn(ex);
        } catch (UnsupportedOperationException ex) {
            // no desktop to open it with: the platform's open command, as for links
            openUrl(file.getAbsolutePath());
        }
    }

    public static void runAndWait(Runnable task) throws InterruptedException, InvocationTargetException {
        if (task != null) {
            // On the event thread the task runs directly, because invokeAndWait called from that
            // thread throws an Error. Its exceptions then propagate unwrapped, whereas off the
            // thread they arrive wrapped in InvocationTargetException. A null task is ignored.
            if (SwingUtilities.isEventDispatchThread()) {
                task.run();
            } else {
                javax.swing.SwingUtilities.invokeAndWait(task);
            }
        }
    }

    // XOR-decodes the text with two alternating keys, starting from the last character
    public static String unmaskTextAlt(String str) {
        // Same walk as unmaskText, with its own pair of keys.
        final int key = 4 << 4 ^ 1 << 1;
        final int key2 = 4 << 4 ^ 5 << 1;
        final int len = str.length();
        final char[] chArr = new char[len];
        for (int idx = len - 1; idx >= 0; idx --) {
            chArr[idx] = (char)(str.charAt(idx) ^ key2);
            if (--idx < 0) {
                break;
            }
            chArr[idx] = (char)(str.charAt(idx) ^ key);
        }
        return new String(chArr);
    }

    public static void runOnEventThread(Runnable task) {
        if (task != null) {
            // Unlike runAndWait, the off-thread path only queues the task and returns before it
            // runs. On the event thread the task finishes before this method returns, and a null
            // task is ignored.
            if (SwingUtilities.isEventDispatchThread()) {
                task.run();
            } else {
                javax.swing.SwingUtilities.invokeLater(task);
            }
        }
    }

}
