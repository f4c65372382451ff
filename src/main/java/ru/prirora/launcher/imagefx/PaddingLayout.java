/*
 * Resizes an image in nine-slice style when margins are set. The four corners are copied at their
 * original size, the edge strips stretch along one axis, and the centre stretches to fill the rest
 * of the target size from SizeLayout. Without margins it falls back to the parent's plain scaling,
 * and setting margins fires a change notification.
 */
package ru.prirora.launcher.imagefx;

import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.image.BufferedImage;

public class PaddingLayout extends SizeLayout {
	private Insets margins;

	protected static void drawSlice(Graphics2D g, BufferedImage image, int dx,
			int dy, int dw, int dh, int sx, int sy, int sw, int sh) {
		// When the destination is smaller than the source, the source is cut to match, so the
		// slice is cropped rather than squeezed. For dw 5 and sw 8, only the first 5 source
		// columns are drawn, at 1:1.
		if (dw < sw) {
			sw = dw;
		}
		if (dh < sh) {
			sh = dh;
		}
		g.drawImage(image, dx, dy, dx + dw, dy + dh, sx, sy, sx + sw, sy + sh,
				null);
	}

	public Insets getMargins() {
		// Returns a copy, so callers cannot alter the stored margins through it.
		return margins == null ? null : new Insets(margins.top, margins.left,
				margins.bottom, margins.right);
	}

	@Override
	protected BufferedImage scaleImage(BufferedImage img) {
		if (margins != null) {
			BufferedImage out = new BufferedImage(size.width, size.height,
					BufferedImage.TYPE_INT_ARGB);
			Graphics2D g = out.createGraphics();
			// Negative margins count as zero.
			int top = Math.max(0, margins.top);
			int bottom = Math.max(0, margins.bottom);
			int left = Math.max(0, margins.left);
			int right = Math.max(0, margins.right);
			// Corners are drawn at 1:1 through drawSliceAt, pinned to the matching corner of the
			// output.
			if ((left > 0) && (top > 0)) {
				drawSliceAt(g, img, 0, 0, 0, 0, left, top);
			}
			if ((right > 0) && (top > 0)) {
				drawSliceAt(g, img, out.getWidth() - right, 0,
						img.getWidth() - right, 0, right, top);
			}
			if ((left > 0) && (bottom > 0)) {
				drawSliceAt(g, img, 0, out.getHeight() - bottom, 0,
						img.getHeight() - bottom, left, bottom);
			}
			if ((right > 0) && (bottom > 0)) {
				drawSliceAt(g, img, out.getWidth() - right, out.getHeight()
						- bottom, img.getWidth() - right, img.getHeight()
						- bottom, right, bottom);
			}
			// Middle sizes in the output and in the source. A 40x40 source with margins of 10,
			// scaled to 100x60, stretches its central 20x20 area to 80x40.
			int targetFillWidth = out.getWidth() - (left + right);
			int targetFillHeight = out.getHeight() - (top + bottom);
			int inWidth = img.getWidth() - (left + right);
			int inHeight = img.getHeight() - (top + bottom);
			if (top > 0) {
				drawSlice(g, img, left, 0, targetFillWidth, top, left, 0,
						inWidth, top);
			}
			if (bottom > 0) {
				drawSlice(g, img, left, out.getHeight() - bottom,
						targetFillWidth, bottom, left, img.getHeight()
								- bottom, inWidth, bottom);
			}
			if (left > 0) {
				drawSlice(g, img, 0, top, left, targetFillHeight, 0, top, left,
						inHeight);
			}
			if (right > 0) {
				drawSlice(g, img, out.getWidth() - right, top, right,
						targetFillHeight, img.getWidth() - right, top, right,
						inHeight);
			}
			drawSlice(g, img, left, top,
					out.getWidth() - (left + right),
					out.getHeight() - (top + bottom), left, top,
					img.getWidth() - (left + right),
					img.getHeight() - (top + bottom));
			g.dispose();
			return out;
		}
		return super.scaleImage(img);
	}

	/**
	 * Returns this so calls can be chained.
	 */
	public PaddingLayout setMargins(Insets margins) {
		this.margins = margins;
		fireChanged();
		return this;
	}

	protected static void drawSliceAt(Graphics2D g, BufferedImage image,
			int dx, int dy, int sx, int sy, int sw, int sh) {
		drawSlice(g, image, dx, dy, sw, sh, sx, sy, sw, sh);
	}
}
