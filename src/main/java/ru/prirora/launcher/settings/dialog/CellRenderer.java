/*
 * Paints every ListItem with one shared ThemedCheckBox that is restyled on each call. It shows the
 * item's text, checked state and enabled state, and puts a translucent dark band under the hovered
 * row. The constructor attaches a CellMouseHandler to the list; that handler owns updates to
 * hoveredIndex and the repaints, and this class only reads the index. The checkbox gets a
 * DPI-scaled left padding, a scaled font, per-state colours and a 20x20 state icon, each looked up
 * by a key produced through codec calls.
 */
package ru.prirora.launcher.settings.dialog;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Insets;

import javax.swing.JList;
import javax.swing.ListCellRenderer;
import javax.swing.border.EmptyBorder;

import ru.prirora.launcher.layout.DpiScale;
import ru.prirora.launcher.text.TextCodec;
import ru.prirora.launcher.ui.font.FontLoader;
import ru.prirora.launcher.ui.font.FontSettings;
import ru.prirora.launcher.ui.font.SharedComponents;
import ru.prirora.launcher.ui.image.BufferedIcon;
import ru.prirora.launcher.ui.image.layers.SizeLayer;
import ru.prirora.launcher.ui.image.style.StateStyle;
import ru.prirora.launcher.ui.util.TextTools;
import ru.prirora.launcher.ui.ThemedCheckBox;

import codec.RootCodec;
import codec.base.BaseCodec;
import codec.extra.tail.TailCodec;
import codec.stage.StageCodec;
import codec.stage.inner.InnerCodec;

/**
 * Рendering ячейки модели
 */
class CellRenderer
   implements ListCellRenderer<ListItem>
{
   /**
    * Флажок для отображения элемента списка
    */
   private final ThemedCheckBox checkBox;
   
   /**
    * Индекс ячейки над которой находится
    * мышь
    */
   int hoveredIndex;
   
   /**
    * Родительский элемент рендеринга
    */
   final ListPanel listPanel;
   
   /**
    * Список для рендеринга
    */
   final JList list;
   
   /**
    * Конструктор рендеринга
    * 
    * @param listPanel родительский экземпляр рендеринга
    * @param list список для рендеринга
    */
   CellRenderer(ListPanel listPanel, JList list)
   {
      /* Сохранение данных */
      this.listPanel = listPanel;
      // The list is kept because CellMouseHandler repaints cells through renderer.list.
      this.list = list; 
      
      /* Настройка данных */
      this.hoveredIndex = -1;
      
      // One handler serves both listener kinds, because MouseAdapter implements motion and button
      // events.
      final CellMouseHandler mouseHandler =
         new CellMouseHandler(this);
      
      this.list.addMouseMotionListener(mouseHandler);
      this.list.addMouseListener(mouseHandler);
      
      /* Сборка флажка */
      checkBox = new ThemedCheckBox();
      // Adds a 5 px left gap before the box, scaled for screen DPI.
      checkBox.setBorder(new EmptyBorder(
         DpiScale.scale(new Insets(0, 5, 0, 0))));
      // The box is transparent by default so the list background shows; the paint method switches
      // opacity per row for hover.
      checkBox.setOpaque(false);
      checkBox.setFont(
         DpiScale.deriveScaledFont(
            FontLoader.DEFAULT_FONT, 
            FontSettings.SIZE, 
            SharedComponents.STYLE));
      // Colours and the icon are assigned to state entries whose keys come from codec calls.
      checkBox.getColorStates()
         .get(TailCodec.decode(TextTools.convert(StageCodec.decode(BaseCodec.decode("")))))
            .setValue(Color.BLACK);
      checkBox.getColorStates()
         .get(InnerCodec.decode(RootCodec.decode(TextTools.restore(TextCodec.decode("")))))
            .setValue(Color.WHITE);
      checkBox.getColorStates()
         .get(TailCodec.decode(TextTools.convert(StageCodec.decode(BaseCodec.decode("")))))
            .setValue(Color.DARK_GRAY);
      ((StateStyle)
         checkBox.getStateStyles()
            .get(InnerCodec.decode(RootCodec.decode(TextTools.restore(TextCodec.decode(""))))))
         .setIcon(BufferedIcon.fromPath(
            TailCodec.decode(TextTools.convert(StageCodec.decode(BaseCodec.decode(""))))))
         .addLayer(new SizeLayer()
            .withSize(DpiScale.scale(new Dimension(20, 20))));
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public Component getListCellRendererComponent(
      JList<? extends ListItem> list, final ListItem value, 
      final int index, boolean isSelected, boolean hasFocus)
   {
      // The same checkbox paints every row, so every property must be set on every call, including
      // opacity in both branches. Otherwise one row's state would bleed into the next.
      checkBox.setSelected(value.isSelected());
      checkBox.setText(value.getText());
      checkBox.setEnabled(value.isEnabled());
      
      if (index == hoveredIndex)
      {
         checkBox.setOpaque(true);
         // Alpha 40 of 255 gives about 16% black over the list. It shows only because opacity is
         // turned on just before.
         checkBox.setBackground(new Color(0, 0, 0, 40));
         // Rollover drives the box's hover styling. JList's own isSelected flag is ignored,
         // because the checked state comes from ListItem.
         checkBox.getModel().setRollover(true);
      }
      else
      {
         checkBox.setOpaque(false);
         checkBox.getModel().setRollover(false);
      }
      
      return checkBox;
   }
}
