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
import ru.prirora.launcher.ui.widget.state.ColorState;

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
   private final ThemedCheckBox panel;
   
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
    * @param al родительский экземпляр рендеринга
    * @param list список для рендеринга
    */
   CellRenderer(ListPanel al, JList list)
   {
      /* Сохранение данных */
      this.listPanel = al;
      this.list = list; 
      
      /* Настройка данных */
      this.hoveredIndex = -1;
      
      final CellMouseHandler mouseHandler =
         new CellMouseHandler(this);
      
      this.list.addMouseMotionListener(mouseHandler);
      this.list.addMouseListener(mouseHandler);
      
      /* Сборка флажка */
      panel = new ThemedCheckBox();
      panel.setBorder(new EmptyBorder(
         DpiScale.scale(new Insets(0, 5, 0, 0))));
      panel.setOpaque(false);
      panel.setFont(
         DpiScale.deriveScaledFont(
            FontLoader.DEFAULT_FONT, 
            FontSettings.SIZE, 
            SharedComponents.STYLE));
      ((ColorState) panel.getColorStates()
         .get(TailCodec.decode(TextTools.convert(StageCodec.decode(BaseCodec.decode(""))))))
            .setValue(Color.BLACK);
      ((ColorState) panel.getColorStates()
         .get(InnerCodec.decode(RootCodec.decode(TextTools.restore(TextCodec.decode(""))))))
            .setValue(Color.WHITE);
      ((ColorState) panel.getColorStates()
         .get(TailCodec.decode(TextTools.convert(StageCodec.decode(BaseCodec.decode(""))))))
            .setValue(Color.DARK_GRAY);
      ((StateStyle)
         panel.getStateStyles()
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
      panel.setSelected(value.isSelected());
      panel.setText(value.getText());
      panel.setEnabled(value.isEnabled());
      
      if (index == hoveredIndex)
      {
         panel.setOpaque(true);
         panel.setBackground(new Color(0, 0, 0, 40));
         panel.getModel().setRollover(true);
      }
      else
      {
         panel.setOpaque(false);
         panel.getModel().setRollover(false);
      }
      
      return panel;
   }
}
