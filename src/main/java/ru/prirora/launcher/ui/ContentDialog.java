/*
 * Builds undecorated, transparent-backed dialogs that hold one content container, and helps swap
 * one window for another. createDialog packs the dialog and centers it on its owner, or on the
 * screen when the owner is not yet visible. showOrDispose shows a new window and disposes the
 * window of the event source only after the new one has opened, so the two are never both absent.
 * A modal dialog owned by the launcher's main frame updates that frame's overlay when it opens, is
 * closing or has closed.
 */
package ru.prirora.launcher.ui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import ru.prirora.launcher.Launcher;
import ru.prirora.launcher.layout.DpiScale;

/**
 * An undecorated dialog with a transparent background that displays a single content container.
 */
public class ContentDialog extends JDialog {

    private Container content = null;

    /**
     * pack runs before centering so the bounds used for centering are the packed size.
     */
    public static ContentDialog createDialog(JFrame frame, final Container content, boolean modal) {
        ContentDialog dialog = new ContentDialog(frame, modal);
        dialog.setContent(content);
        dialog.pack();
        if (frame.isVisible()) {
            MainFrame.centerOn(frame, dialog);
            return dialog;
        }
        // Owner not shown yet: center on the screen instead
        Rectangle screenBounds = new Rectangle(0, 0, DpiScale.getScreenWidth(), DpiScale.getScreenHeight());
        dialog.setBounds(MainFrame.centerBounds(screenBounds, dialog.getBounds()));
        return dialog;
    }

    /**
     * Returns null for any source that is neither a Window nor a Component.
     */
    public static Window getWindowOf(Object source) {
        if (source instanceof Window) {
            return (Window) source;
        } else if (source instanceof Component) {
            return SwingUtilities.getWindowAncestor((Component) source);
        } else {
            return null;
        }
    }

    public static ContentDialog createDialogWithContent(final JFrame parentWindow, final Container content) {
        return createDialog(parentWindow, content, true);
    }

    /**
     * With a null dialog the source window is simply disposed; with no source window the dialog is
     * just shown.
     */
    public static void showOrDispose(Object source, Window dialog) {
        final Window sourceWindow = getWindowOf(source);
        if (dialog != null) {
            if (sourceWindow != null) {
                dialog.addWindowListener(new WindowAdapter() {
                    @Override
                    public void windowOpened(WindowEvent e) {
                        // The listener removes itself so the source is disposed only on the first
                        // open, and invokeLater defers disposal until after the open event is
                        // handled.
                        e.getWindow().removeWindowListener(this);
                        SwingUtilities.invokeLater(new Runnable() {
                            public void run() {
                                sourceWindow.dispose();
                            }
                        });
                    }
                });
            }
            dialog.setVisible(true);
        } else if (sourceWindow != null) {
            sourceWindow.dispose();
        }
    }

    /**
     * Creates an undecorated dialog with a transparent background.
     *
     * @param frame owner frame
     * @param modal whether the dialog is modal
     */
    public ContentDialog(Frame frame, boolean modal) {
        super(frame, modal);
        setUndecorated(true);
        // A fully transparent background is set only where per-pixel translucency is available;
        // otherwise the default background stays.
        if (TranslucentFrame.isTranslucencySupported())
            setBackground(new Color(0, 0, 0, 0));
        JPanel panel = new JPanel(new BorderLayout());
        // The content pane is non-opaque so the transparent window background shows through around
        // the content.
        panel.setDoubleBuffered(false);
        panel.setOpaque(false);
        setContentPane(panel);
        if (modal) {
            final MainFrame mainFrame = Launcher.getInstance().getMainFrame();
            // Overlay updates are wired only for modal dialogs owned by the main frame itself;
            // other owners get no listener.
            if (frame == mainFrame) {
                this.addWindowListener(new WindowListener() {

                    @Override
                    public void windowOpened(WindowEvent e) {
                        mainFrame.getOverlay().update();
                    }

                    @Override
                    public void windowIconified(WindowEvent e) {
                    }

                    @Override
                    public void windowDeiconified(WindowEvent e) {
                    }

                    @Override
                    public void windowDeactivated(WindowEvent e) {
                    }

                    @Override
                    public void windowClosing(WindowEvent e) {
                        mainFrame.getOverlay().update();
                    }

                    @Override
                    public void windowClosed(WindowEvent e) {
                        mainFrame.getOverlay().update();
                    }

                    @Override
                    public void windowActivated(WindowEvent e) {
                    }
                });
            }
        }
    }


    /**
     * Creates a modal dialog.
     *
     * @param frame owner frame
     */
    public ContentDialog(Frame frame) {
        this(frame, true);
    }

    /**
     * Returns the current dialog content.
     *
     * @return the current content pane
     */
    public Container getContent() {
        return content;
    }

    /**
     * Set the dialog content.
     *
     * @param newContent the content to display in the dialog window
     */
    public void setContent(Container newContent) {
        // newContent must be non-null because its tree lock is taken before anything else; the old
        // content is removed before the new one is added and the dialog is re-packed to fit it.
        synchronized (newContent.getTreeLock()) {
            if (content != null) {
                getContentPane().remove(content);
            }
            content = newContent;
            if (content != null) {
                getContentPane().add(content);
            }
            pack();
        }
    }

}
