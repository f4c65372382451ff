/*
 * Tracks the mouse over the entry list on behalf of CellRenderer. Motion and exit write the
 * renderer's hoveredIndex directly, and the renderer reads it on the next paint. Only cells whose
 * hover state changed are repainted. A press toggles the checked flag of an enabled ListItem; the
 * record itself changes only later, in ApplyAction.
 */
package ru.prirora.launcher.settings.dialog;

import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JList;

/**
 * Обработчик действий над ячейками
 */
class CellMouseHandler
   extends MouseAdapter
{
   /**
    * Рendering ячейки модели
    */
   final CellRenderer renderer;
   
   /**
    * Конструктор обработчика действий над ячейками
    * 
    * @param renderer {@link #renderer}
    */
   CellMouseHandler(CellRenderer renderer)
   {
      /* Сохранение данных */
      this.renderer = renderer;
   }
   
   /**
    * {@inheritDoc}
    */
   @Override
   public void mouseExited(MouseEvent e)
   {
      // -1 means no row is hovered, and no real cell index can match it in the renderer.
      setHoveredIndex(-1);
   }

   /**
    * Выделение/Снятие выделения ячейки
    * 
    * @param index индекс ячейки
    */
   private void setHoveredIndex(int index)
   {
      // Moves that stay inside one cell repaint nothing.
      if (renderer.hoveredIndex != index) 
      {
         // Both the old and the new cell are repainted, so the highlight leaves one row and
         // appears on the other. The -1 guards skip the bounds lookup when there is no cell on
         // that side.
         if (renderer.hoveredIndex != -1) 
            renderer.list.repaint(renderer.list.getCellBounds(
               renderer.hoveredIndex, renderer.hoveredIndex));
         renderer.hoveredIndex = index;
         if (renderer.hoveredIndex != -1) 
            renderer.list.repaint(renderer.list.getCellBounds(
               renderer.hoveredIndex, renderer.hoveredIndex));
      }
   }
   
   /**
    * {@inheritDoc}
    */
   @Override
   public void mousePressed(MouseEvent e)
   {
      final JList jlist = (JList)e.getSource();
      // JList maps a point below the last row to the nearest row. The result is -1 only when no
      // cell can be found, for example when the list is empty.
      int index = jlist.locationToIndex(e.getPoint());
      if (index == -1)
         return;
      final ListItem item = (ListItem)jlist
         .getModel().getElementAt(index);
      // Disabled rows, meaning the header and DISABLED-level records, ignore clicks.
      if (item.isEnabled())
      {
         item.setSelected(!item.isSelected());
         // Only the toggled cell is repainted.
         jlist.repaint(jlist.getCellBounds(index, index));
      }
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public void mouseMoved(MouseEvent e)
   {
      setHoveredIndex(
         ((JList)e.getSource()).locationToIndex(
            new Point(e.getX(), e.getY())));
   }
}
