/*
 * A login-form input that styles its inner text field, sends an Enter key release to the owning
 * LoginPanel's submit, and turns its placeholder label red when the field loses focus or when its
 * value is read.
 */
package ru.prirora.launcher.auth;

import java.awt.Color;
import java.awt.Insets;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JTextField;
import javax.swing.border.EmptyBorder;

import ru.prirora.launcher.layout.DpiScale;
import ru.prirora.launcher.ui.PlaceholderTextField;

class LoginField extends PlaceholderTextField {

    /**
     * Owning form; the Enter key listener calls its submit, so the panel must be supplied before
     * styleField's listeners can fire.
     */
    final LoginPanel panel;

    /**
     * Sets the placeholder label to a translucent red (alpha 220 of 255).
     */
    private void highlightPlaceholder() {
        getPlaceholderLabel().setForeground(new Color(255, 0, 0, 220));
    }

    public LoginField(LoginPanel panel, String placeholder, int columns, boolean isPassword) {

        super(columns, isPassword);

        this.panel = panel;

        getPlaceholderLabel().setText(placeholder);
    }

    /**
     * Reading the value also recolours the placeholder, so every submit attempt marks both fields
     * red whether or not they hold text.
     */
    public String getValue() {
        highlightPlaceholder();
        return getInput().getText();
    }

    @Override
    protected void styleField(JTextField field) {

        super.styleField(field);

        // Text starts 8 px below the top and 10 px from the left, scaled for the current DPI.
        field.setBorder(new EmptyBorder(DpiScale.scale(new Insets(8, 10, 0, 0))));
        field.setForeground(new Color(-2239803));
        // Color(-1) is opaque white and Color(-16777216) is opaque black, giving a white caret and
        // white text on a black selection.
        field.setCaretColor(new Color(-1));
        field.setSelectionColor(new Color(-16777216));
        field.setSelectedTextColor(new Color(-1));

        field.addKeyListener(new KeyAdapter() {
            @Override
            public void keyReleased(KeyEvent e) {
                // Reacting on release rather than press means one Enter keystroke triggers a
                // single submit.
                if (e.getKeyCode() == KeyEvent.VK_ENTER) {
                    panel.submit();
                }
            }
        });

        field.addFocusListener(new FocusListener() {

            @Override
            public void focusGained(FocusEvent e) {

            }

            @Override
            public void focusLost(FocusEvent e) {
                highlightPlaceholder();
            }

        });

    }
}
