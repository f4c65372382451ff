/*
 * Undecorated, non-resizable frame whose background is fully transparent when the default screen
 * supports per-pixel translucency.
 */
package ru.prirora.launcher.ui;

import java.awt.Color;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;

import javax.swing.JFrame;

public class TranslucentFrame extends JFrame {
    /**
     * Checked once, for the default screen device only, when the class is loaded.
     */
    private static final boolean translucencySupported = GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice().isWindowTranslucencySupported(GraphicsDevice.WindowTranslucency.PERPIXEL_TRANSLUCENT);

    public TranslucentFrame() {
        setResizable(false);
        setUndecorated(true);
        // Without support the default opaque background stays.
        if (translucencySupported)
            setBackground(new Color(0, 0, 0, 0));
    }

    public static boolean isTranslucencySupported() {
        return translucencySupported;
    }
}
