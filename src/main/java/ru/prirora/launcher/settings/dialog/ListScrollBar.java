package ru.prirora.launcher.settings.dialog;

import javax.swing.JScrollPane;

import ru.prirora.launcher.ui.widget.ThemedScrollBar;

class ListScrollBar extends ThemedScrollBar {
   final ListPanel listPanel;
   final JScrollPane listContainer;

   ListScrollBar(ListPanel listPanel, int orientation, JScrollPane listContainer) {
      super(orientation);
      this.listPanel = listPanel;
      this.listContainer = listContainer;
   }

   @Override
   public void setValue(int value) {
      super.setValue(value);
      // the list is not opaque: repaint the whole container, not just the scrolled rows
      this.listContainer.repaint();
   }
}
