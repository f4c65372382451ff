/*
 * Builds the UI size selector. Item 0 is the fitted scale, and items 1 to getMaxScale are whole
 * scales. Each item is a translated label template with its scale formatted as a percentage, so an
 * item's index equals the scale value that save compares against. The constructor selects the
 * current layout scale, then applies a scaled size and font, colours, and images for the box and
 * its arrow button.
 */
package ru.prirora.launcher.settings.dialog;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Insets;
import java.util.Vector;

import javax.swing.border.EmptyBorder;

import ru.prirora.launcher.Launcher;
import ru.prirora.launcher.config2.ModuleInfo;
import ru.prirora.launcher.layout.DpiScale;
import ru.prirora.launcher.layout.LayoutStore;
import ru.prirora.launcher.gui.widgets.render.ComboBoxRenderer;
import ru.prirora.launcher.gui.widgets.StyledComboBox;
import ru.prirora.launcher.ui.layout.AbstractLayout;
import ru.prirora.launcher.ui.font.FontLoader;
import ru.prirora.launcher.ui.font.FontSettings;
import ru.prirora.launcher.ui.font.SharedComponents;
import ru.prirora.launcher.gui.image.Images;
import ru.prirora.launcher.gui.image.state.StyledImage;
import ru.prirora.launcher.gui.image.transform.ImageTransform;
import ru.prirora.launcher.util.ParamEncoder;
import ru.prirora.launcher.data.ResourceCodec;

import codec.KeyCodec;
import codec.layer.core.LayerCodec;
import codec.layer.core.LayerSource;
import codec.stream.core.InnerStreamCodec;
import codec.stream.core.OuterStreamCodec;

class SizeComboBox extends StyledComboBox<String> {
   public SizeComboBox() {
      super(createSizeItems());
      this.setPreferredSize(DpiScale.scale(new Dimension(300, 36)));
      this.setBorder(new EmptyBorder(DpiScale.scale(new Insets(3, 3, 3, 3))));
      // The stored scale is used directly as the list index, which relies on index and scale
      // lining up as built in createSizeItems.
      this.setSelectedIndex(Launcher.getInstance().getLayout().getScale());
      this.setFont(
         DpiScale.deriveScaledFont(FontLoader.DEFAULT_FONT, FontSettings.REGULAR, SharedComponents.NORMAL)
      );
      // Two or fewer items means the fit entry plus at most one whole scale, that is getMaxScale
      // of 1 or less. That leaves no real choice, so the box is disabled.
      if (this.getModel().getSize() <= 2) {
         this.setEnabled(false);
      }

      this.setBackground(new Color(238, 238, 238, 255));
      this.setForeground(Color.BLACK);
      this.setBorderColor(Color.LIGHT_GRAY);
      this.setArrowColor(Color.BLACK);
      // Copies the background set just above, so it has to come after that call.
      this.setPopupBackground(this.getBackground());
      // The image styles that follow are looked up by a decoded key. The box's image is fitted to
      // the whole box, and the arrow button's is resized to 30 by 30 before scaling.
      this.setArrowColor(Color.GRAY);
      ((StyledImage) this.getStyles().get(OuterStreamCodec.decode(InnerStreamCodec.decode(LayerCodec.unwrap(LayerSource.decode(""))))))
         .setSource(Images.load(ModuleInfo.unscrambleName(KeyCodec.decode(AbstractLayout.xorDecodeKey89(ResourceCodec.decode(""))))))
         .setTransform(new ImageTransform().fitTo(this));
      ((StyledImage) this.getArrowButton().getStyles().get(OuterStreamCodec.decode(InnerStreamCodec.decode(LayerCodec.unwrap(LayerSource.decode(""))))))
         .setSource(Images.load(ModuleInfo.unscrambleName(KeyCodec.decode(AbstractLayout.xorDecodeKey89(ResourceCodec.decode(""))))))
         .setTransform(new ImageTransform().resizeTo(DpiScale.scale(new Dimension(30, 30))));
      ((ComboBoxRenderer) this.getRenderer()).setBorder(new EmptyBorder(DpiScale.scale(new Insets(2, 4, 2, 2))));
   }

   /**
    * Entry 0 uses getFitScale, and the loop adds one entry per scale from 1 to getMaxScale
    * inclusive. With getMaxScale 3 and a fit of 2, the labels carry 200, 100, 200 and 300, four
    * items in all.
    */
   private static Vector<String> createSizeItems() {
      Vector<String> items = new Vector<>();
      LayoutStore layout = Launcher.getInstance().getLayout();
      items.add(
         ParamEncoder.translate(ModuleInfo.unscrambleName(InnerStreamCodec.decode(LayerCodec.unwrap(LayerSource.decode("")))))
            .replaceAll(OuterStreamCodec.decode(KeyCodec.decode(AbstractLayout.xorDecodeKey89(ResourceCodec.decode("")))), formatSize(layout.getFitScale()))
      );

      for (int scale = 1; scale <= layout.getMaxScale(); scale++) {
         items.add(
            ParamEncoder.translate(ModuleInfo.unscrambleName(InnerStreamCodec.decode(LayerCodec.unwrap(LayerSource.decode("")))))
               .replaceAll(
                  OuterStreamCodec.decode(KeyCodec.decode(AbstractLayout.xorDecodeKey89(ResourceCodec.decode("")))), formatSize(scale)
               )
         );
      }

      return items;
   }

   /**
    * Multiplies the scale by 100 and appends a decoded suffix, so 3 becomes 300 followed by the
    * suffix.
    */
   private static String formatSize(int size) {
      return Integer.toString(size * 100) + ModuleInfo.unscrambleName(InnerStreamCodec.decode(LayerCodec.unwrap(LayerSource.decode(""))));
   }
}
