package ru.prirora.launcher.auth;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.google.gson.JsonParser;

import ru.prirora.launcher.Hosts;
import ru.prirora.launcher.LauncherLevel;
import ru.prirora.launcher.Platform;
import ru.prirora.launcher.gui.screen.main.MainScreen;
import ru.prirora.launcher.model2.ItemCatalog;
import ru.prirora.launcher.util.SystemInfo;

class MainScreenTest {

    @TempDir
    File dir;

    static ItemMenu menu(String... conditions) {
        StringBuilder json = new StringBuilder("[");
        for (String condition : conditions) {
            json.append(json.length() > 1 ? "," : "").append("{'key':'k").append(json.length())
                    .append("','title':'Item','main':'game.jar','files':[],'condition':").append(condition).append('}');
        }
        MainScreen screen = new MainScreen(ItemCatalog.fromJson(JsonParser.parseString(json + "]").getAsJsonArray()));
        return Hosts.collect(screen, ItemMenu.class).get(0);
    }

    static void press(ItemOverlay overlay, int id, int button) {
        overlay.hoverPanel.dispatchEvent(new MouseEvent(overlay.hoverPanel, id, 0L, 0, 5, 5, 1, false, button));
    }

    @Test
    void oneEntryPerItemWithCloseButtonOnHoverAndRightClickClosing() throws Exception {
        ItemMenu menu = menu("null", "null", "null");
        assertEquals(3, menu.getComponentCount());
        ItemOverlay overlay = (ItemOverlay) menu.getComponent(1);
        assertFalse(overlay.closeButton.isVisible());
        press(overlay, MouseEvent.MOUSE_ENTERED, MouseEvent.NOBUTTON);
        assertTrue(overlay.closeButton.isVisible());
        press(overlay, MouseEvent.MOUSE_EXITED, MouseEvent.NOBUTTON);
        assertFalse(overlay.closeButton.isVisible());
        press(overlay, MouseEvent.MOUSE_PRESSED, MouseEvent.BUTTON3);
        assertEquals(2, menu.getComponentCount());
        assertFalse(Arrays.asList(menu.getComponents()).contains(overlay));
        ((ItemOverlay) menu.getComponent(0)).closeButton.doClick();
        assertEquals(1, menu.getComponentCount());
    }

    @Test
    void leftClickOnABlockedItemExplainsItsCondition() throws Exception {
        Hosts.launch(dir.toPath());
        Platform other = SystemInfo.getInstance().getPlatform() == Platform.WINDOWS ? Platform.LINUX : Platform.WINDOWS;
        LauncherLevel level = LauncherLevel.current() == LauncherLevel.BETA ? LauncherLevel.RELEASE : LauncherLevel.BETA;
        ItemMenu menu = menu("{'kind':'threshold','mode':'PARSER','threshold':2147483647}",
                "{'kind':'type','mode':'PARSER','type':'" + other + "'}",
                "{'kind':'modes','mode':'PARSER','levels':['" + level + "']}",
                "{'kind':'threshold','mode':'GENERAL','threshold':2147483647}");
        List<String> texts = new ArrayList<String>();
        for (Component entry : menu.getComponents()) {
            SwingUtilities.invokeLater(() -> press((ItemOverlay) entry, MouseEvent.MOUSE_PRESSED, MouseEvent.BUTTON1));
            JDialog dialog = Hosts.waitFor(() -> Hosts.find(JDialog.class));
            texts.add(Hosts.waitFor(() -> Hosts.collect(dialog.getContentPane(), JLabel.class).get(0).getText()));
            Hosts.waitFor(() -> {
                dialog.dispose();
                return true;
            });
        }
        assertEquals(Arrays.asList("2147483647", other.name().toLowerCase(), level.name(), ""), texts);
    }
}
