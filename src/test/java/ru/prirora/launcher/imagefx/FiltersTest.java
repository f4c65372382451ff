package ru.prirora.launcher.imagefx;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import ru.prirora.launcher.ui.image.BufferedIcon;
import ru.prirora.launcher.ui.image.ImageOps;

class FiltersTest {
	private static final int RED = 0xffff0000, GREEN = 0xff00ff00, BLUE = 0xff0000ff;

	private static BufferedImage dot() {
		BufferedImage image = new BufferedImage(5, 5, BufferedImage.TYPE_INT_ARGB);
		for (int i = 0; i < 25; i++) {
			image.setRGB(i % 5, i / 5, 0xff000000);
		}
		image.setRGB(2, 2, 0xffffffff);
		return image;
	}

	private static int red(BufferedImage image, int x, int y) {
		return (image.getRGB(x, y) >> 16) & 0xff;
	}

	@Test
	void blursSpreadTheDotToItsNeighbours() {
		for (RadiusImageFilter filter : new RadiusImageFilter[] { new BoxBlurFilter(), new GaussianBlurFilter() }) {
			BufferedImage out = filter.filterWithRadius(dot(), 1, 1);
			assertEquals(5, out.getWidth());
			assertTrue(red(out, 2, 2) < 255 && red(out, 2, 2) >= red(out, 2, 1), filter.toString());
			assertTrue(red(out, 2, 1) > 0, filter.toString());
			assertEquals(0, red(out, 0, 0));
			assertEquals(0xff, out.getRGB(2, 2) >>> 24);
		}
		assertEquals(28, red(new BoxBlurFilter().filterWithRadius(dot(), 1, 1), 2, 2));
	}

	@Test
	void paddingKeepsCornersAndStretchesEdgesAndCentre() {
		BufferedImage source = new BufferedImage(3, 3, BufferedImage.TYPE_INT_ARGB);
		for (int i = 0; i < 9; i++) {
			int x = i % 3, y = i / 3;
			source.setRGB(x, y, (x == 1 && y == 1) ? BLUE : (x == 1 || y == 1) ? GREEN : RED);
		}
		PaddingLayout padding = new PaddingLayout();
		padding.setMargins(new Insets(1, 1, 1, 1)).setSize(6, 5);
		BufferedImage out = padding.process(source);
		assertEquals(6, out.getWidth());
		assertEquals(5, out.getHeight());
		assertEquals(RED, out.getRGB(0, 0));
		assertEquals(RED, out.getRGB(5, 4));
		assertEquals(GREEN, out.getRGB(3, 0));
		assertEquals(GREEN, out.getRGB(0, 2));
		assertEquals(GREEN, out.getRGB(5, 3));
		assertEquals(BLUE, out.getRGB(3, 2));
		assertEquals(BLUE, out.getRGB(4, 3));
	}

	@Test
	void chainAppliesEnabledFormatsInOrder() {
		BufferedIcon icon = BufferedIcon.wrap(dot());
		CropFilter crop = new CropFilter();
		SizeLayout size = new SizeLayout();
		assertSame(icon, LabelFormat.chain(icon, crop, size));
		crop.setRegion(new Rectangle(1, 1, 3, 3));
		size.setSize(6, 6);
		BufferedIcon out = LabelFormat.chain(icon, crop, size);
		assertEquals(6, out.getWidth());
		assertEquals(3, LabelFormat.applyAll(dot(), crop).getWidth());
		assertEquals(255, red(crop.process(dot()), 1, 1));
		assertThrows(IllegalArgumentException.class, () -> LabelFormat.applyAll(null));
		assertEquals(new Rectangle(0, 0, 2, 3).getSize(), ImageOps.cropPercent(icon, 0, 0, 0.4f, 0.6f).getSize());
	}

	@Test
	void sizeFollowsTheBoundComponentUntilUnbound() throws Exception {
		JPanel panel = new JPanel();
		panel.setSize(4, 4);
		SizeLayout size = new SizeLayout().bindComponent(panel);
		panel.setSize(6, 6);
		SwingUtilities.invokeAndWait(() -> { });
		assertEquals(new Dimension(6, 6), size.getDimension());
		size.bindComponent(null);
		panel.setSize(8, 8);
		SwingUtilities.invokeAndWait(() -> { });
		assertFalse(size.isEnabled());
	}
}
