package ru.prirora.launcher.ui.screen.dialog;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.border.EmptyBorder;

import ru.prirora.launcher.layout.DpiScale;
import ru.prirora.launcher.ui.ContentDialog;

/*
 * A message with a button that closes it.
 */
public final class MessageDialog {

    private MessageDialog() {
    }

    // Shows the text over the owner; the window of source (if any) closes when it opens
    public static void show(Object source, JFrame owner, String text) {
        JPanel panel = new JPanel(new BorderLayout(0, DpiScale.scaleValue(12)));
        panel.setBackground(new Color(245, 245, 245));
        panel.setBorder(new EmptyBorder(DpiScale.scale(new Insets(20, 24, 16, 24))));
        panel.add(new JLabel(text, SwingConstants.CENTER), BorderLayout.CENTER);
        JButton button = new JButton("OK");
        button.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                SwingUtilities.getWindowAncestor((Component) e.getSource()).dispose();
            }
        });
        panel.add(button, BorderLayout.SOUTH);
        ContentDialog.showOrDispose(source, ContentDialog.createDialog(owner, panel, true));
    }
}
