/*
 * Builds the scrollable checklist shown in the dialog for one launch item. The constructor sets
 * the layout, border and panel icon. addItem then fills items with a disabled, pre-checked header
 * row titled from the item's metadata, followed by one row per non-mandatory record that
 * ListItem.wrap does not hide. Finally buildList copies items into an array-backed JList with
 * CellRenderer and a themed vertical scrollbar. The JList array and getItems hold the same
 * ListItem objects, so clicks in the view are seen by ApplyAction through getItems.
 */
package ru.prirora.launcher.settings.dialog;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.MouseAdapter;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;

import javax.swing.JList;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.border.EmptyBorder;

import ru.prirora.launcher.layout.DpiScale;
import ru.prirora.launcher.model2.LaunchItem;
import ru.prirora.launcher.model2.content.Record;
import ru.prirora.launcher.ui.image.BufferedIcon;
import ru.prirora.launcher.ui.image.layers.IconLayers;
import ru.prirora.launcher.ui.image.layers.InsetLayer;
import ru.prirora.launcher.ui.image.layers.SizeLayer;
import ru.prirora.launcher.ui.image.style.StateStyle;
import ru.prirora.launcher.ui.ModelPanel;
import ru.prirora.launcher.ui.widget.ThemedScrollBar;
import ru.prirora.launcher.util.Callback;
import ru.prirora.launcher.util.ParamEncoder;

import codec.extra.tail.TailMapper;
import codec.index.IndexCodec;
import codec.stage.inner.InnerMapper;
import codec.stage.inner.InnerTable;
import codec.table.TableCodec;

/**
 * Панель для демонстрации списка для элемента запуска
 */
class ListPanel
   extends ModelPanel
{
   /**
    * Список элементов
    */
   private final List<ListItem> items = new ArrayList<ListItem>();
   
   /**
    * Сборка списка для отображения
    */
   private void buildList()
   {
      /* Сборка модели из списка элементов */
      final JList list = new JList(items.toArray(new ListItem[items.size()]));
      
      /* Настройка списка */
      list.setOpaque(false);
      // Five rows of 26 scaled pixels set the viewport's preferred height; any further rows
      // scroll.
      list.setVisibleRowCount(5);
      // A fixed row height also lets locationToIndex compute rows without measuring each cell.
      list.setFixedCellHeight(DpiScale.scaleValue(26));
      // JList's own selection has no visible effect, because the renderer ignores it and checked
      // state lives in ListItem.
      list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
      list.setCellRenderer(new CellRenderer(this, list));
      list.addMouseListener(new MouseAdapter() {});
      
      /* Сборка контейнера для списка */
      final JScrollPane listContainer = new JScrollPane(list,
         javax.swing.ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,
         javax.swing.ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
      
      /* Настройка контейнера для списка */
      listContainer.getViewport().setOpaque(false);
      // No border and a transparent scroll pane let the panel's own background and icon show
      // through.
      listContainer.setBorder(null);
      listContainer.setOpaque(false);
      
      // Two scrollbar states, looked up by codec-derived keys, get icon layers inset 2 px
      // vertically and 4 px horizontally. These layers attach to the bar's leading and trailing
      // parts.
      final ThemedScrollBar scrollBar = new ListScrollBar(this, JScrollBar.VERTICAL, listContainer);
      ((StateStyle) scrollBar.getStateStyles()
         .get(Callback.decode(InnerMapper.decode(InnerTable.decode(TableCodec.decode(""))))))
            .setIcon(IconLayers.sized(
               BufferedIcon.fromPath(InnerTable.restore(IndexCodec.decode(IconLayers.decode(TailMapper.decode(""))))),
               new SizeLayer().withSize(DpiScale.scale(new Dimension(90, 100)))));
      ((StateStyle) scrollBar.getStateStyles()
         .get(Callback.decode(InnerMapper.decode(InnerTable.decode(TableCodec.decode(""))))))
         .addLayer(new InsetLayer()
            .withInsets(DpiScale.scale(new Insets(2, 4, 2, 4)))
            .withComponent(scrollBar.getLeadingPart()));
      ((StateStyle) scrollBar.getStateStyles()
         .get(InnerTable.restore(IndexCodec.decode(IconLayers.decode(TailMapper.decode(""))))))
         .addLayer(new InsetLayer()
            .withInsets(DpiScale.scale(new Insets(2, 4, 2, 4)))
            .withComponent(scrollBar.getTrailingPart()));
      // For a vertical bar, the 15 px scaled width is what shapes the layout.
      scrollBar.setPreferredSize(DpiScale.scale(new Dimension(15, 15)));
      
      listContainer.setVerticalScrollBar(scrollBar);
      scrollBar.setBlockIncrement(1);
      
      /* Добавление списка на панель */
      add(listContainer);
   }
   
   /**
    * Добавление элемента в список по описателю
    * 
    * @param item элемент запуска
    */
   private void addItem(LaunchItem item)
   {
      // The title is inserted with replaceAll. Matcher.quoteReplacement stops any $ or \ in the
      // title being read as a group reference.
      final ListItem rootItem = ListItem.create(
         ParamEncoder.resolve(Callback.decode(InnerMapper.decode(InnerTable.decode(TableCodec.decode("")))))
            .replaceAll(InnerTable.restore(IndexCodec.decode(IconLayers.decode(TailMapper.decode("")))),
               Matcher.quoteReplacement(item.getMetadata().getTitle())), true);
      // The header is disabled so clicks do nothing. It is also never given a source, so
      // ApplyAction skips it.
      rootItem.setEnabled(false);
      items.add(rootItem);
      
      /* Добавление дочерних элементов */
      item.getSource().forEachRecord(new Callback<Record>()
      {
         /**
          * {@inheritDoc}
          */
         @Override
         public void call(Record record)
         {
            // Mandatory records stay off the list because SendAction's CheckedCollector always
            // includes them. wrap returns null for HIDDEN records, and DISABLED ones are added
            // greyed out.
            final ListItem listItem;
            if (!record.isMandatory() && 
               (listItem = ListItem.wrap(record)) != null)
               items.add(listItem);
         }
      });
   }
   
   /**
    * Создание панели для списка
    */
   public ListPanel(LaunchItem item)
   {
      // With BorderLayout, the scroll pane added without a constraint goes to the centre and fills
      // the panel.
      setLayout(new BorderLayout());
      setBorder(new EmptyBorder(DpiScale.scale(new Insets(5, 0, 5, 0))));
      
      // The panel icon is 100x100 scaled, drawn with a 5 px inset around this panel.
      getModel().setIcon(BufferedIcon.fromPath(Callback.decode(IndexCodec.decode(IconLayers.decode(TableCodec.decode(""))))))
         .addLayer(new SizeLayer()
            .withSize(DpiScale.scale(new Dimension(100, 100))))
         .addLayer(new InsetLayer()
            .withInsets(DpiScale.scale(new Insets(5, 5, 5, 5)))
            .withComponent(this));
      
      /* Добавление родительского элемента списка */
      addItem(item);
      
      /* Сборка списка */
      buildList();
   }
   
   /**
    * Получение списка элементов
    * 
    * @return список элементов
    */
   public List<ListItem> getItems()
   {
      // The live list is returned, not a copy, so callers see and share the same items.
      return items;
   }
}
