package ru.prirora.launcher.ui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JPanel;

import ru.prirora.launcher.Launcher;
import ru.prirora.launcher.auth.WindowDragSupport;
import ru.prirora.launcher.layout.DpiScale;
import ru.prirora.launcher.ui.action.WindowActions;

/*
 * The launcher's main window: undecorated, dragged by its top bar, which holds the minimise and
 * close buttons, and showing one content (the login form, then the main screen).
 */
public class MainFrame extends TranslucentFrame {

    private final JPanel root = new JPanel(new BorderLayout());
    private final Overlay overlay = new Overlay();
    private Container content;

    public MainFrame(Launcher launcher, File tempFile) {
        setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
        addWindowListener(new ExitOnCloseListener(this, launcher, tempFile));

        JPanel bar = new JPanel(new FlowLayout(FlowLayout.RIGHT, 0, 0));
        bar.setOpaque(false);
        bar.add(createBarButton("\u2013", WindowActions.MINIMIZE_ACTION));
        bar.add(createBarButton("\u00d7", WindowActions.CLOSE_ACTION));
        new WindowDragSupport(bar);

        root.setBackground(new Color(236, 236, 236));
        root.add(bar, BorderLayout.NORTH);
        setContentPane(root);
        setGlassPane(overlay);
    }

    private static JButton createBarButton(String text, ActionListener action) {
        JButton button = new JButton(text);
        button.setFocusable(false);
        button.setMargin(new Insets(0, 0, 0, 0));
        button.setBorderPainted(false);
        button.setContentAreaFilled(false);
        button.setForeground(new Color(60, 60, 60));
        button.setPreferredSize(DpiScale.scale(new Dimension(40, 28)));
        button.addActionListener(action);
        return button;
    }

    public Container getContent() {
        return content;
    }

    public void setContent(Container content) {
        if (this.content != null) {
            root.remove(this.content);
        }
        this.content = content;
        root.add(content, BorderLayout.CENTER);
        pack();
        setBounds(centerBounds(new Rectangle(DpiScale.getScreenWidth(), DpiScale.getScreenHeight()), getBounds()));
        root.revalidate();
        root.repaint();
    }

    public Overlay getOverlay() {
        return overlay;
    }

    public static void centerOn(Window owner, Window window) {
        window.setBounds(centerBounds(owner.getBounds(), window.getBounds()));
    }

    // The inner rectangle moved to the centre of the outer one
    public static Rectangle centerBounds(Rectangle outer, Rectangle inner) {
        return new Rectangle(outer.x + (outer.width - inner.width) / 2, outer.y + (outer.height - inner.height) / 2,
                inner.width, inner.height);
    }

    /*
     * Dims the window while one of its dialogs is open.
     */
    public class Overlay extends JComponent {

        public void update() {
            boolean dialogOpen = false;
            for (Window window : getOwnedWindows()) {
                dialogOpen |= window.isShowing();
            }
            setVisible(dialogOpen);
            repaint();
        }

        @Override
        protected void paintComponent(Graphics g) {
            g.setColor(new Color(0, 0, 0, 90));
            g.fillRect(0, 0, getWidth(), getHeight());
        }
    }

    /*
     * Hover and active animation of an entry: AnimatorStepListener moves the values each tick.
     */
    public static class HoverAnimator {

        Component component;
        private final float[] values = new float[AnimatedLayer.values().length];
        private boolean active;
        private boolean hovered;

        public float getValue(AnimatedLayer layer) {
            return values[layer.ordinal()];
        }

        public boolean isActive() {
            return active;
        }

        public boolean isHovered() {
            return hovered;
        }

        public void setValue(AnimatedLayer layer, float value) {
            values[layer.ordinal()] = value;
        }
    }
}
