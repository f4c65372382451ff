/*
 * A fixed-size card that shows an icon with a title line and a subtitle line beneath it, placed at
 * absolute, DPI-scaled positions on a background image. Its handle is a LauncherSession whose
 * setters only store text. refresh() then copies both strings onto the labels on the Swing event
 * thread, so callers set the stage and detail and then call refresh.
 */
package ru.prirora.launcher.ui.panel2;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.Insets;
import java.util.Optional;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import ru.prirora.launcher.Launcher;
import ru.prirora.launcher.LauncherSession;
import ru.prirora.launcher.metrics.Metrics;
import ru.prirora.launcher.layout.DpiScale;
import ru.prirora.launcher.ui.font.FontLoader;
import ru.prirora.launcher.ui.font.FontSettings;
import ru.prirora.launcher.ui.font.SharedComponents;
import ru.prirora.launcher.ui.image.BufferedIcon;
import ru.prirora.launcher.imagefx.LabelFormat;
import ru.prirora.launcher.ui.image.layout.PaddingLayout;
import ru.prirora.launcher.ui.image.layout.SizeLayout;
import ru.prirora.launcher.swing.util.TaskExecutor;
import ru.prirora.launcher.util.io.IoStrings;

import common.text.TextDecoder;
import common.StringDecoder;
import common.data.DataMap;
import common.strings.cipher.CipherDecoder;
import common.CharDecoder;

public class InfoPanel extends BasePanel {

    JLabel subtitleLabel;
    JLabel titleLabel;

    private LauncherSession handle;

    private static Optional<ImageIcon> cachedIcon = null;

    private JLabel iconLabel;

    /**
     * Returns null if the image lookup fails. If scaling fails, it returns the image unscaled.
     * Either way the failure is logged, and a JLabel given null simply shows no icon.
     */
    private static ImageIcon loadIcon() {
        ImageIcon result = null;

        try {
            result = Launcher.getInstance().getLayout().getLayer()
                    .getImage(StringDecoder.decode(CharDecoder.decode((TextDecoder.decode((Metrics.decode("")))))));

            int w = result.getIconWidth();
            int h = result.getIconHeight();


            // Images taller than 128 are divided by h/128+1 in integer steps, and the width uses
            // the same factor to keep the aspect. A height of 300 gives factor 3 and a height of
            // 100. A height of 256 also gives factor 3 and a height of 85.
            if (h > 128) {
                int factor = h/128 + 1;
                w = w/factor;
                h = h/factor;
            }

            // DPI scaling is applied after the size cap, so the cap works in unscaled pixels.
            result.setImage(result.getImage().getScaledInstance(DpiScale.scaleValue(w), DpiScale.scaleValue(h), Image.SCALE_DEFAULT));

        } catch (Exception e) {
            Launcher.getLogger().warn(IoStrings.decode(CipherDecoder.decode((LabelFormat.decodeText((DataMap.decode(""))))) ), e);
        }

        return result;

    }

    @Override
    public LauncherSession getHandle() {
        return handle;
    }

    @Override
    protected JComponent createContent() {
        // A null layout means the setSize and setLocation calls in initComponents decide
        // placement.
        JPanel pane = new JPanel(null);
        pane.setOpaque(false);
        return pane;
    }

    private void initComponents() {
        titleLabel = new JLabel();
        titleLabel.setForeground(new Color(60, 60, 60, 255));
        titleLabel.setFont(DpiScale.deriveScaledFont(FontLoader.DEFAULT_FONT, FontSettings.REGULAR, SharedComponents.TITLE));
        titleLabel.setHorizontalAlignment(SwingConstants.CENTER);

        // The label spans the panel's full preferred width, so centred alignment centres the text.
        // Its height is one line of its font.
        titleLabel.setSize(getPreferredSize().width, titleLabel.getFontMetrics(titleLabel.getFont()).getHeight());
        // The title sits at a scaled y of 104 and the subtitle at 135, below the icon placed at
        // the top.
        titleLabel.setLocation(0, DpiScale.scaleValue(104));

        getContentPanel().add(titleLabel);


        subtitleLabel = new JLabel();
        subtitleLabel.setForeground(new Color(60, 60, 60, 220));
        subtitleLabel.setFont(DpiScale.deriveScaledFont(FontLoader.DEFAULT_FONT, FontSettings.REGULAR, SharedComponents.SUBTITLE));
        subtitleLabel.setHorizontalAlignment(SwingConstants.CENTER);

        subtitleLabel.setSize(getPreferredSize().width, subtitleLabel.getFontMetrics(subtitleLabel.getFont()).getHeight());
        subtitleLabel.setLocation(0, DpiScale.scaleValue(135));
        getContentPanel().add(subtitleLabel);



        iconLabel = new JLabel(loadIcon());
        Dimension d = iconLabel.getPreferredSize();
        iconLabel.setSize(d);
        // Centred horizontally by halving the gap between the panel width and the icon width.
        iconLabel.setLocation((getPreferredSize().width - iconLabel.getWidth()) / 2, DpiScale.scaleValue(0));
        getContentPanel().add(iconLabel);




        // Created last in initComponents. The constructor calls initComponents, so getHandle
        // returns a non-null session once construction finishes.
        handle = new LauncherSession() {
            private String subtitle = "";
            private String title = "";

            @Override
            public String getDetail() {
                return subtitle;
            }

            @Override
            public String getStage() {
                return title;
            }

            @Override
            public void refresh() {


                // Label text is set on the Swing event thread, whatever thread calls refresh.
                TaskExecutor.runOnEventThread(new Runnable() {
                    @Override
                    public void run() {
                        titleLabel.setText(getStage());
                        subtitleLabel.setText(getDetail());
                    }
                });




            }

            @Override
            public LauncherSession setStage(String stage) {
                this.title = stage;
                return this;
            }

            @Override
            public LauncherSession setDetail(String detail) {
                this.subtitle = detail;
                return this;
            }

            @Override
            public InfoPanel getPanel() {
                return InfoPanel.this;
            }
        };
    }

    public InfoPanel() {
        // The preferred size is set before initComponents, because the labels and the icon
        // position are computed from getPreferredSize().width.
        Dimension d = DpiScale.scale(new Dimension(340, 180));

        // The background icon is fixed at the scaled 340x180 size with 30-pixel scaled insets
        // applied to this panel.
        getBackgroundPainter()
                .setIcon(BufferedIcon.fromPath(IoStrings.decode(CipherDecoder.decode((TextDecoder.decode((Metrics.decode(""))))) )))
                .addLayout(new SizeLayout().withSize(DpiScale.scale(new Dimension(340, 180))))
                .addLayout(new PaddingLayout().withInsets(DpiScale.scale(new Insets(30, 30, 30, 30))).forComponent(this) );

        setPreferredSize(d);
        setSize(d);
        initComponents();
    }

    @Override
    protected JComponent createFooter() {
        // An empty, transparent footer, so the card shows no buttons.
        JPanel footer = new JPanel();
        footer.setOpaque(false);
        return footer;
    }
}
