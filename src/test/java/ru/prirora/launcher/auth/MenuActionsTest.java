package ru.prirora.launcher.auth;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

import org.junit.jupiter.api.Test;

class MenuActionsTest {

    @Test
    void offersReloadSettingsAndLoadingHighlightedOnHover() throws Exception {
        MenuActions menu = new MenuActions();
        assertEquals(3, menu.getComponentCount());
        Class<?>[] listeners = {ReloadActionListener.class, ShowAboutActionListener.class, ShowLoadingDialogListener.class};
        for (int i = 0; i < listeners.length; i++) {
            assertTrue(listeners[i].isInstance(((JMenuItem) menu.getComponent(i)).getActionListeners()[0]));
        }
        JMenuItem item = (JMenuItem) menu.getComponent(1);
        Color background = item.getBackground();
        for (PopupMenuListener listener : menu.getPopupMenuListeners()) {
            listener.popupMenuWillBecomeVisible(new PopupMenuEvent(menu));
        }
        MouseEvent entered = new MouseEvent(item, MouseEvent.MOUSE_ENTERED, 0L, 0, 1, 1, 0, false);
        for (MouseListener listener : item.getMouseListeners()) {
            listener.mouseEntered(entered);
        }
        SwingUtilities.invokeAndWait(() -> { });
        assertNotEquals(background, item.getBackground());
        assertEquals(background, menu.getComponent(0).getBackground());
        for (MouseListener listener : item.getMouseListeners()) {
            listener.mouseExited(entered);
        }
        SwingUtilities.invokeAndWait(() -> { });
        assertEquals(background, item.getBackground());
    }
}
