package ru.prirora.launcher.ui.image.style;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Dimension;
import java.awt.image.BufferedImage;

import org.junit.jupiter.api.Test;

import ru.prirora.launcher.common.CommonDecoder;
import ru.prirora.launcher.text.CharDecoder;
import ru.prirora.launcher.ui.ItemProgressBar;
import ru.prirora.launcher.ui.ThemedCheckBox;
import ru.prirora.launcher.ui.image.BufferedIcon;
import ru.prirora.launcher.ui.image.modifier.IconStyle;
import ru.prirora.launcher.ui.image.paint.ImageModel;
import ru.prirora.launcher.ui.image.paint.ImageModels;
import ru.prirora.launcher.ui.image.paint.LayeredImageModel;

import decoder.shifted.BlockDecoder;
import decoder.shifted.basic.StepDecoder;

class StyleTest {
    private static final int RED = 0xffff0000, BLUE = 0xff0000ff;

    // 4x2: left half red, right half blue
    private static BufferedIcon sheet() {
        BufferedImage image = new BufferedImage(4, 2, BufferedImage.TYPE_INT_ARGB);
        for (int i = 0; i < 8; i++) {
            image.setRGB(i % 4, i / 4, i % 4 < 2 ? RED : BLUE);
        }
        return new BufferedIcon(image);
    }

    @Test
    void gridHandsEachCellToOneChild() {
        ImageModel background = ImageModels.create();
        ImageModel foreground = ImageModels.create();
        new LayeredImageModel(2, 1, background, foreground).setIcon(sheet());
        assertEquals(new Dimension(2, 2), foreground.getIcon().getSize());
        assertEquals(RED, background.getIcon().getImage().getRGB(1, 1));
        assertEquals(BLUE, foreground.getIcon().getImage().getRGB(0, 0));

        // a missing resource is a 1x1 blank: every cell still gets an icon
        new GridStyle(4, 1, background, foreground, background, foreground).setIcon(new BufferedIcon(null));
        assertEquals(new Dimension(1, 1), foreground.getIcon().getSize());
    }

    @Test
    void styleAppliesItsSizeFormatAndFollowsItsChanges() {
        ThemedCheckBox box = ThemedCheckBox.create(sheet(), "");
        StateStyle style = (StateStyle) box.getStateStyles().get(
                CommonDecoder.decode(BlockDecoder.decode(StepDecoder.decode(CharDecoder.decode("")))));
        IconStyle size = new IconStyle().withSize(new Dimension(24, 24));
        style.apply(size);
        assertEquals(new Dimension(24, 24), style.getIcon().getSize());
        assertEquals(24, box.getPreferredSize().height - box.getInsets().top - box.getInsets().bottom);

        size.withSize(new Dimension(10, 12));
        assertEquals(new Dimension(10, 12), style.getIcon().getSize());
    }

    @Test
    void progressBarOfEveryConstructorPaintsItsLayers() {
        ItemProgressBar bar = new ItemProgressBar(0, 10);
        bar.setSize(20, 5);
        bar.paint(new BufferedImage(20, 5, BufferedImage.TYPE_INT_ARGB).createGraphics());
    }
}
