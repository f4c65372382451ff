/*
 * Builds the launcher settings dialog in one of two forms and applies its values. The paged form
 * is three cards stepped through by a next button: text showing the install directory, an info
 * page with the path field, and a page with a memory-clearing button above the memory field. The
 * single-page form stacks the path field, memory field, option checkbox, size combo box and a save
 * button. Both forms end in save. It writes the path, memory and option into the launcher
 * settings, reloads the catalog if the path changed or a record was deselected, and rebuilds the
 * main screen when the UI scale changes.
 */
package ru.prirora.launcher.settings.dialog;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Rectangle;
import java.io.File;
import java.util.ArrayList;
import java.util.regex.Matcher;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextPane;
import javax.swing.border.EmptyBorder;
import javax.swing.text.html.HTMLDocument;

import ru.prirora.launcher.Launcher;
import ru.prirora.launcher.MemoryMode;
import ru.prirora.launcher.layout.LayoutStore;
import ru.prirora.launcher.layout.DpiScale;
import ru.prirora.launcher.ui.ThemedButton;
import ru.prirora.launcher.ui.CardSwitchPanel;
import ru.prirora.launcher.ui.BlankPanel;
import ru.prirora.launcher.ui.MainFrame;
import ru.prirora.launcher.model.ResettableValue;
import ru.prirora.launcher.gui.screen.main.MainScreen;
import ru.prirora.launcher.config.LauncherSettings;
import ru.prirora.launcher.util.ParamEncoder;
import ru.prirora.launcher.util.SystemInfo;
import ru.prirora.launcher.model2.EntryInfo;
import ru.prirora.launcher.model2.ItemCatalog;
import ru.prirora.launcher.ui.font.FontLoader;
import ru.prirora.launcher.ui.font.FontSettings;
import ru.prirora.launcher.ui.font.SharedComponents;
import ru.prirora.launcher.swing.util.GridConstraintsBuilder;

import com.google.common.base.Strings;

import codec.base.BaseCodec;
import codec.layer.core.LayerCodec;
import codec.layer.wrap.LayerWrapCodec;
import codec.stream.StreamCodec;
import codec.stream.wrap.StreamWrapCodec;

public class SettingsDialog extends BaseDialog {
   private final PathField pathField;
   /**
    * Added only in the single-page form, yet save reads it in both forms, so the paged form saves
    * the checkbox's initial state.
    */
   private final OptionCheckBox optionBox = new OptionCheckBox();
   final MemoryField memoryField;
   /**
    * Also added only in the single-page form. Its selection starts at the layout scale, so in the
    * paged form save sees no scale change.
    */
   private final SizeComboBox sizeComboBox;

   /**
    * The no-argument form builds the single-page layout.
    */
   public SettingsDialog() {
      this(false);
   }

   public SettingsDialog(boolean paged) {
      // The dialog title, like every visible text here, goes through ParamEncoder.translate.
      super(ParamEncoder.translate(StreamWrapCodec.decode(EntryInfo.unscrambleD(LayerWrapCodec.decode(BaseCodec.decode(""))))));
      this.pathField = new PathField();
      this.memoryField = new MemoryField();
      this.sizeComboBox = new SizeComboBox();
      this.getPanel().init();
      JPanel panel = new JPanel(new GridBagLayout());
      panel.setOpaque(false);
      // Insets and sizes are passed through DpiScale so margins grow with the chosen UI scale.
      panel.setBorder(new EmptyBorder(DpiScale.scale(new Insets(5, 10, 5, 10))));
      if (paged) {
         this.buildContent(panel);
      } else {
         this.buildDetails(panel);
      }

      this.getContainer().add(panel);
   }

   /**
    * Lays out the paged form: a card panel, 600 by 380 before scaling, in grid cell 0,0 takes all
    * spare space, and the next button sits below it in cell 0,1.
    */
   private void buildContent(JPanel panel) {
      panel.setPreferredSize(DpiScale.scale(new Dimension(600, 380)));
      ArrayList<Component> pages = new ArrayList<>();
      pages.add(this.createLocationPanel());
      pages.add(this.createInfoPanel());
      pages.add(this.createButtonsPanel());
      // Cards keep list order, and NavigationListener walks them in that order: location, info,
      // then buttons.
      CardSwitchPanel cardPanel = new CardSwitchPanel(pages.toArray(new Component[pages.size()]));
      // The first card is shown before the dialog appears, so navigation starts at index 0.
      cardPanel.show(0);
      panel.add(
         cardPanel, GridConstraintsBuilder.create().setGridPosition(0, 0).setGridWidth(1).setWeights(1.0, 1.0)
      );
      ThemedButton nextButton = this.createButton(
         ParamEncoder.translate(LayoutStore.unscramble3A(LayerCodec.decode(StreamCodec.decode(ResettableValue.decodeA(""))))));
      // The listener gets the card panel to step pages and the dialog to call save on the last
      // one.
      nextButton.addActionListener(new NavigationListener(this, cardPanel));
      panel.add(
         nextButton,
         GridConstraintsBuilder.create().setGridPosition(0, 1).setIpad(10, 10).setInsets(DpiScale.scale(new Insets(5, 0, 0, 0)))
      );
   }

   /**
    * Builds the first card. Each match of a decoded pattern in the translated template is replaced
    * by the install directory's absolute path. quoteReplacement keeps backslashes or dollar signs
    * in a path from being read as group references by replaceAll.
    */
   private JPanel createLocationPanel() {
      JPanel panel = new JPanel(new GridBagLayout());
      String template = EntryInfo.unscrambleD(StreamCodec.decode(BaseCodec.decode("")));
      panel.setOpaque(false);
      panel.add(
         this.createHtmlPanel(
            ParamEncoder.translate(StreamWrapCodec.decode(template))
               .replaceAll(
                  LayoutStore.unscramble3A(LayerCodec.decode(LayerWrapCodec.decode(ResettableValue.decodeA("")))),
                  Matcher.quoteReplacement(Launcher.getInstance().getSettings().getInstallDir().getAbsolutePath())
               ),
            DpiScale.deriveScaledFont(FontLoader.DEFAULT_FONT, FontSettings.REGULAR, SharedComponents.LARGE)
         ),
         GridConstraintsBuilder.create().setIpad(10, 10)
      );
      return panel;
   }

   /**
    * Builds the second card: explanatory text plus the path field in a BorderLayout. The region
    * names come from decoded strings, and Strings.emptyToNull turns an empty one into null, which
    * BorderLayout places in the center.
    */
   private JPanel createInfoPanel() {
      JPanel panel = new JPanel(new BorderLayout());
      String text = LayerCodec.decode(LayerWrapCodec.decode(ResettableValue.decodeA("")));
      panel.setOpaque(false);
      panel.setBorder(new EmptyBorder(DpiScale.scale(new Insets(10, 5, 10, 5))));
      panel.add(
         this.createHtmlPanel(
            ParamEncoder.translate(LayoutStore.unscramble3A(text)),
            DpiScale.deriveScaledFont(FontLoader.DEFAULT_FONT, FontSettings.REGULAR, SharedComponents.NORMAL)
         ),
         Strings.emptyToNull(StreamWrapCodec.decode(EntryInfo.unscrambleD(StreamCodec.decode(BaseCodec.decode(""))))));
      // The path field takes its own region, chosen the same way as the text's.
      panel.add(this.pathField, Strings.emptyToNull(LayoutStore.unscramble3A(LayerCodec.decode(LayerWrapCodec.decode(ResettableValue.decodeA(""))))));
      return panel;
   }

   /**
    * Builds the third card. Its text has two placeholders: one gets the platform name in lower
    * case. The other gets the architecture name in lower case plus a suffix, or a fixed decoded
    * text when getArch is MemoryMode.UNKNOWN.
    */
   private JPanel createButtonsPanel() {
      JPanel panel = new JPanel(new BorderLayout());
      panel.setOpaque(false);
      panel.setBorder(new EmptyBorder(DpiScale.scale(new Insets(10, 5, 10, 5))));
      // SystemInfo supplies both placeholder values.
      SystemInfo environment = SystemInfo.getInstance();
      panel.add(
         this.createHtmlPanel(
            ParamEncoder.translate(LayoutStore.unscramble3A(EntryInfo.unscrambleD(LayerWrapCodec.decode(ResettableValue.decodeA("")))))
               .replaceAll(StreamWrapCodec.decode(LayerCodec.decode(StreamCodec.decode(BaseCodec.decode("")))), environment.getPlatform().name().toLowerCase())
               .replaceAll(
                  LayoutStore.unscramble3A(EntryInfo.unscrambleD(LayerWrapCodec.decode(ResettableValue.decodeA("")))),
                  environment.getArch() == MemoryMode.UNKNOWN
                     ? StreamWrapCodec.decode(LayerCodec.decode(StreamCodec.decode(BaseCodec.decode(""))))
                     : environment.getArch().name().toLowerCase() + LayoutStore.unscramble3A(EntryInfo.unscrambleD(LayerWrapCodec.decode(ResettableValue.decodeA(""))))
               ),
            DpiScale.deriveScaledFont(FontLoader.DEFAULT_FONT, FontSettings.REGULAR, SharedComponents.NORMAL)
         ),
         Strings.emptyToNull(StreamWrapCodec.decode(LayerCodec.decode(StreamCodec.decode(BaseCodec.decode(""))))));
      // The action button and the memory field share a nested GridBagLayout, which sits in one
      // region of the card's BorderLayout.
      JPanel buttonPanel = new JPanel(new GridBagLayout());
      String buttonText = EntryInfo.unscrambleD(LayerWrapCodec.decode(ResettableValue.decodeA("")));
      buttonPanel.setOpaque(false);
      ThemedButton actionButton = this.createExtraButton(ParamEncoder.translate(LayoutStore.unscramble3A(buttonText)));
      // The button is fixed at 200 by 55 before scaling so it keeps its size whatever its label
      // length.
      actionButton.setPreferredSize(DpiScale.scale(new Dimension(200, 55)));
      // The listener is given the whole dialog, not only the memory field.
      actionButton.addActionListener(new ClearMemoryListener(this));
      buttonPanel.add(actionButton, GridConstraintsBuilder.create().setGridPosition(0, 0).setInsets(DpiScale.scale(new Insets(5, 0, 0, 0))).setIpad(10, 10));
      // The memory field goes in row 1, directly under the button in row 0.
      buttonPanel.add(this.memoryField, GridConstraintsBuilder.create().setGridPosition(0, 1).setInsets(DpiScale.scale(new Insets(15, 0, 0, 0))).setIpad(10, 10));
      panel.add(buttonPanel, Strings.emptyToNull(StreamWrapCodec.decode(LayerCodec.decode(StreamCodec.decode(BaseCodec.decode(""))))));
      return panel;
   }

   /**
    * Builds the single-page form. Every component goes into grid column 0: a bold header, the path
    * field, a second header, the memory field, the option checkbox, a size label and the size
    * combo box, then the save button.
    */
   private void buildDetails(JPanel panel) {
      JLabel label = new JLabel(ParamEncoder.translate(StreamWrapCodec.decode(EntryInfo.unscrambleD(StreamCodec.decode(BaseCodec.decode(""))))));
      label.setFont(
         DpiScale.deriveScaledFont(FontLoader.DEFAULT_FONT, FontSettings.BOLD, SharedComponents.HEADER)
      );
      panel.add(
         label,
         GridConstraintsBuilder.create().setGridX(0).setIpad(10, 10).setInsets(DpiScale.scale(new Insets(10, 0, 0, 0)))
      );
      // The path field spans two grid columns, unlike the labels above it.
      panel.add(
         this.pathField, GridConstraintsBuilder.create().setGridX(0).setIpad(10, 10).setGridWidth(2).setInsets(DpiScale.scale(new Insets(10, 0, 0, 0)))
      );
      label = new JLabel(ParamEncoder.translate(LayoutStore.unscramble3A(LayerCodec.decode(LayerWrapCodec.decode(ResettableValue.decodeA(""))))));
      label.setFont(
         DpiScale.deriveScaledFont(FontLoader.DEFAULT_FONT, FontSettings.BOLD, SharedComponents.HEADER)
      );
      panel.add(
         label,
         GridConstraintsBuilder.create().setGridX(0).setIpad(10, 10).setInsets(DpiScale.scale(new Insets(30, 0, 0, 0)))
      );
      // The memory field spans two columns like the path field; the 30 pixel top inset before its
      // header separates the two groups.
      panel.add(
         this.memoryField, GridConstraintsBuilder.create().setGridX(0).setIpad(10, 10).setGridWidth(2).setInsets(DpiScale.scale(new Insets(10, 0, 0, 0)))
      );
      panel.add(this.optionBox, GridConstraintsBuilder.create().setGridX(0).setIpad(10, 10).setInsets(DpiScale.scale(new Insets(25, 0, 0, 0))));
      label = new JLabel(ParamEncoder.translate(StreamWrapCodec.decode(EntryInfo.unscrambleD(StreamCodec.decode(BaseCodec.decode(""))))));
      label.setFont(
         DpiScale.deriveScaledFont(FontLoader.DEFAULT_FONT, FontSettings.REGULAR, SharedComponents.LARGE)
      );
      panel.add(
         label,
         GridConstraintsBuilder.create().setGridX(0).setIpad(10, 10).setInsets(DpiScale.scale(new Insets(25, 0, 0, 0)))
      );
      // The 20 pixel bottom inset separates the size selector from the save row.
      panel.add(this.sizeComboBox, GridConstraintsBuilder.create().setGridX(0).setIpad(10, 10).setInsets(DpiScale.scale(new Insets(0, 0, 20, 0))));
      ThemedButton saveButton = this.createButton(ParamEncoder.translate(LayoutStore.unscramble3A(LayerCodec.decode(LayerWrapCodec.decode(ResettableValue.decodeA(""))))));
      saveButton.addActionListener(new SaveListener(this));
      // The BlankPanel has horizontal weight 1, so it takes the spare width ahead of the save
      // button.
      panel.add(new BlankPanel(), GridConstraintsBuilder.create().setGridX(0).setWeightX(1.0));
      panel.add(saveButton, GridConstraintsBuilder.create().setGridX(0).setIpad(10, 10));
   }

   /**
    * Applies the dialog to the launcher settings. The path is checked and stored first. The
    * settings are saved before the catalog is walked for deselected records. The catalog is
    * reloaded at most once, even when the path changed and a record was also cleared.
    */
   final void save() {
      LauncherSettings settings = Launcher.getInstance().getSettings();
      ItemCatalog catalog = settings.getProfile().getCatalog();
      boolean changed = false;
      File path = this.pathField.getPath();
      // mkdirs tries to create the chosen folder. If it still does not exist afterwards, the
      // default path is used instead.
      path.mkdirs();
      if (!path.exists()) {
         path = this.pathField.getDefaultPath();
      }

      // A non-default path is logged, stored in the launcher preferences under a decoded key, and
      // each catalog item is handed to ReloadHandler. Choosing the default path skips all of this.
      if (!this.pathField.getDefaultPath().equals(path)) {
         Launcher.getLogger()
            .info(LayoutStore.unscramble3A(EntryInfo.unscrambleD(StreamCodec.decode(ResettableValue.decodeA("")))) + path.getAbsolutePath());
         Launcher.getInstance().getPrefs().setValue(StreamWrapCodec.decode(LayerCodec.decode(LayerWrapCodec.decode(BaseCodec.decode("")))), path.getAbsolutePath());
         catalog.visitItems(new ReloadHandler(this));
         // Records that the path step alone already requires a catalog reload.
         changed = true;
      }

      // Auto start is set to true on every save, whatever the dialog's fields hold.
      settings.setAutoStart(true);
      settings.setEnabled(this.optionBox.isSelected());
      settings.setItemsDir(path);
      // An unlimited memory field stores null rather than a number.
      settings.setMemory(this.memoryField.isUnlimited() ? null : this.memoryField.getValue());
      settings.save();
      // Runs after settings.save, so the catalog is walked with the new settings already stored.
      ChangeFlag changeFlag = catalog.visitItems(new ChangeFlag(this));
      // The |= keeps a true from the path step, so a changed path with no deselected record still
      // reloads.
      changed |= changeFlag.getChanged();
      if (changed) {
         catalog.reload();
      }

      LayoutStore layout = Launcher.getInstance().getLayout();
      // The combo box index is the layout scale: 0 is the fitted entry and 1 to getMaxScale are
      // whole scales. Picking the third entry, index 2, stores scale 2.
      if (layout.getScale() != this.sizeComboBox.getSelectedIndex()) {
         // The old value is read before setScale so that only a real change in DpiScale.getScale
         // triggers the rebuild below.
         int oldScale = DpiScale.getScale();
         layout.setScale(this.sizeComboBox.getSelectedIndex());
         layout.saveLayout();
         // A new scale needs the main screen rebuilt and the window refitted
         if (oldScale != DpiScale.getScale()) {
            MainFrame window = Launcher.getInstance().getWindow();
            // Only a MainScreen is rebuilt. Its catalog is carried into the new instance, and the
            // window is re-centered within a rectangle the size of DpiScale's screen dimensions.
            if (window.getContent() instanceof MainScreen) {
               ItemCatalog screenCatalog = ((MainScreen) window.getContent()).getCatalog();
               window.setContent(new MainScreen(screenCatalog));
               window.setBounds(
                  MainFrame.centerBounds(
                     new Rectangle(DpiScale.getScreenWidth(), DpiScale.getScreenHeight()),
                     new Rectangle(window.getBounds())
                  )
               );
            }
         }
      }
   }

   /**
    * Wraps text in a read-only, unfocusable, transparent JTextPane. setFont alone does not style
    * HTML content, so a stylesheet rule built from the font's family and size is added to carry
    * it.
    */
   private JPanel createHtmlPanel(String text, Font font) {
      JPanel panel;
      (panel = new JPanel(new BorderLayout())).setOpaque(true);
      panel.setBackground(new Color(0, 0, 0, 0));
      JTextPane pane = new JTextPane();
      String pattern = EntryInfo.unscrambleD(StreamCodec.decode(ResettableValue.decodeA("")));
      String contentType = LayerCodec.decode(LayerWrapCodec.decode(BaseCodec.decode("")));
      pane.setFont(font);
      pane.setOpaque(false);
      pane.setEditable(false);
      pane.setFocusable(false);
      pane.setForeground(Color.BLACK);
      // The content type is set before setText so the text is parsed with the matching editor kit.
      pane.setContentType(StreamWrapCodec.decode(contentType));
      // Matches of a decoded pattern are rewritten in the text before it reaches the pane.
      pane.setText(text.replaceAll(LayoutStore.unscramble3A(pattern), StreamWrapCodec.decode(EntryInfo.unscrambleD(StreamCodec.decode(ResettableValue.decodeA(""))))));
      String rule = LayoutStore.unscramble3A(LayerCodec.decode(LayerWrapCodec.decode(BaseCodec.decode(""))))
         + font.getFamily()
         + StreamWrapCodec.decode(EntryInfo.unscrambleD(StreamCodec.decode(ResettableValue.decodeA(""))))
         + font.getSize()
         + LayoutStore.unscramble3A(LayerCodec.decode(LayerWrapCodec.decode(BaseCodec.decode(""))));
      // The rule is only added when the content type produced an HTMLDocument; otherwise it is
      // dropped.
      if (pane.getStyledDocument() instanceof HTMLDocument) {
         ((HTMLDocument) pane.getStyledDocument()).getStyleSheet().addRule(rule);
      }
      panel.add(pane);
      return panel;
   }
}
