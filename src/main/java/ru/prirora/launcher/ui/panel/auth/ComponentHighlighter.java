package ru.prirora.launcher.ui.panel.auth;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.MouseListener;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import ru.prirora.launcher.util.Callback;

/**
 * Highlights the item of a popup menu under the mouse while the menu is shown.
 */
public class ComponentHighlighter {
    private final List<HighlightTarget> targets = new ArrayList<>();
    final MouseListener mouseListener = new HighlightMouseAdapter(this);
    private final Color highlight = UIManager.getColor("MenuItem.selectionBackground");

    public ComponentHighlighter(JPopupMenu menu) {
        for (Component component : menu.getComponents()) {
            attach(component);
        }
        menu.addContainerListener(new HighlightContainerListener(this));
        menu.addPopupMenuListener(new PopupMenuHighlightListener(this));
    }

    void attach(Component component) {
        targets.add(new HighlightTarget(component));
    }

    void highlight(Component component) {
        setHighlighted(component, true);
    }

    void unhighlight(Component component) {
        setHighlighted(component, false);
    }

    private void setHighlighted(Component component, final boolean highlighted) {
        targets.stream().filter(new ComponentMatcher(this, component))
                .forEach(new Consumer<HighlightTarget>() {
                    @Override
                    public void accept(HighlightTarget target) {
                        target.highlighted = highlighted;
                    }
                });
        SwingUtilities.invokeLater(new HighlightRefresher(this));
    }

    void refresh() {
        for (HighlightTarget target : targets) {
            target.paintState(highlight);
        }
    }

    void forEachTarget(Callback<HighlightTarget> callback) {
        for (HighlightTarget target : targets) {
            callback.call(target);
        }
    }
}
