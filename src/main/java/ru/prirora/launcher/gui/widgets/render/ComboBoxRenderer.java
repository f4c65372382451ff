package ru.prirora.launcher.gui.widgets.render;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;
import javax.swing.border.Border;

public class ComboBoxRenderer extends DefaultListCellRenderer {
    @Override
    public Component getListCellRendererComponent(JList<?> list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
        // keep the border set on the renderer instead of the focus border
        Border border = getBorder();
        super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
        setBorder(border);
        return this;
    }
}
