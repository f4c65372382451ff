/*
 * Blurs an image by repeated box averaging. filter copies the pixels into an int array and runs
 * blurPass twice per pass. The first call blurs rows and writes the result transposed. The second
 * call runs on that transposed data, so it blurs the original columns and transposes back. Pass
 * count and radius are fields that filterWithRadius sets before calling filter, so filter alone
 * uses the last values set; the default of zero passes just copies the image.
 */
package ru.prirora.launcher.imagefx;

import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;

public class BoxBlurFilter extends ImageOpBase implements RadiusImageFilter {
	private int radius;
	private int passes;
	/**
	 * Holds the image returned by the most recent filterWithRadius call; it is cleared first when
	 * the incoming image has a different size.
	 */
	private BufferedImage cache;

	public RenderingHints getRenderingHints() {
		return null;
	}

	// One horizontal box-blur pass; the result is written transposed.
	private void blurPass(int[] iSrcPixels, int[] iDstPixels, int iWidth,
			int iHeight, int iRadius) {
		final int width = iWidth;
		final int height = iHeight;
		// Table mapping a channel sum to its average. A window of tableSize pixels sums to at most
		// 255*tableSize, so 256*tableSize entries cover every sum. With radius 2, tableSize is 5
		// and a sum of 637 maps to 127.
		final int tableSize = iRadius * 2 + 1;
		final int divide[] = new int[256 * tableSize];

		int i;
		for (i = 0; i < (256 * tableSize); i++) {
			divide[i] = i / tableSize;
		}

		int inIndex = 0;

		for (int y = 0; y < height; y++) {
			int outIndex = y;

			int ta = 0, tr = 0, tg = 0, tb = 0;

			// Primes the window for x = 0 with the 2r+1 pixels centred on column 0; positions left
			// of 0 or past the row end are clamped to the row, so the edge pixel is counted more
			// than once.
			for (i = -iRadius; i <= iRadius; i++) {
				final int rgb = iSrcPixels[inIndex + clamp(i, 0, width - 1)];
				ta += (rgb >> 24) & 0xff;
				tr += (rgb >> 16) & 0xff;
				tg += (rgb >> 8) & 0xff;
				tb += rgb & 0xff;
			}

			for (int x = 0; x < width; x++) {
				// outIndex starts at y and steps by height, so source row y becomes column y of an
				// output laid out height pixels wide.
				iDstPixels[outIndex] = (divide[ta] << 24) | (divide[tr] << 16)
						| (divide[tg] << 8) | divide[tb];
				// Slides the window one pixel right by adding the pixel entering at x+r+1 and
				// removing the one leaving at x-r, both clamped to the row, so each step costs the
				// same whatever the radius.
				int i1 = x + iRadius + 1;
				int p1 = (i1 > (width - 1)) ? (width - 1) : i1;
				int i2 = x - iRadius;
				int p2 = i2 < 0 ? 0 : i2;
				final int rgb1 = iSrcPixels[inIndex + p1];
				final int rgb2 = iSrcPixels[inIndex + p2];

				ta += ((rgb1 >> 24) & 0xff) - ((rgb2 >> 24) & 0xff);
				// Red and green are masked in place, subtracted, then shifted; the difference
				// stays within plus or minus 0xff0000, so the arithmetic shift yields the signed
				// change.
				tr += ((rgb1 & 0xff0000) - (rgb2 & 0xff0000)) >> 16;
				tg += ((rgb1 & 0xff00) - (rgb2 & 0xff00)) >> 8;
				tb += (rgb1 & 0xff) - (rgb2 & 0xff);

				outIndex += iHeight;
			}
			inIndex += width;
		}

	}

	public Point2D getPoint2D(Point2D src, Point2D dst) {
		if (dst == null) {
			dst = new Point2D.Double();
		}
		dst.setLocation(src.getX(), src.getY());
		return dst;
	}

	public Rectangle2D getBounds2D(BufferedImage src) {
		return new Rectangle(0, 0, src.getWidth(), src.getHeight());
	}

	public BufferedImage filterWithRadius(BufferedImage image, float size,
			float radius) {
		// Rounds size to the pass count and radius to the integer box radius, e.g. 2.6 and 3.4
		// give 3 passes of a radius-3 box.
		this.passes = Math.round(size);
		this.radius = Math.round(radius);
		if (cache != null
				&& (cache.getWidth() != image.getWidth() || cache.getHeight() != image
						.getHeight())) {
			cache = null;
		}
		return cache = filter(image, null);
	}

	public BufferedImage filter(BufferedImage src, BufferedImage dst) {
		int width = src.getWidth();
		int height = src.getHeight();

		if (dst == null) {
			dst = createCompatibleDestImage(src, null);
		}

		int[] inPixels = new int[width * height];
		int[] outPixels = new int[width * height];

		LabelFormat.getPixels(src, 0, 0, width, height, inPixels);
		for (int i = 0; i < passes; i++) {
			blurPass(inPixels, outPixels, width, height, radius);
			// Width and height are swapped because outPixels is transposed. Blurring its rows
			// blurs the original columns and restores the original orientation into inPixels,
			// which is why setPixels reads inPixels.
			blurPass(outPixels, inPixels, height, width, radius);
		}
		LabelFormat.setPixels(dst, 0, 0, width, height, inPixels);
		return dst;
	}
}
