package ru.prirora.launcher.imagefx;

import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.awt.image.Kernel;

/**
 * Base of the kernel filters: the kernel, how many passes run and how edges are read.
 */
public abstract class ConvolveOpBase extends ImageOpBase {
	public static final int EDGE_CLAMP = 1;
	public static final int EDGE_WRAP = 2;

	protected Kernel kernel;
	protected int passes = 1;
	protected boolean alphaEnabled = true;

	public static int clamp(int channel) {
		return clamp(channel, 0, 255);
	}

	public Rectangle2D getBounds2D(BufferedImage src) {
		return new Rectangle(0, 0, src.getWidth(), src.getHeight());
	}

	public Point2D getPoint2D(Point2D src, Point2D dst) {
		if (dst == null) {
			dst = new Point2D.Double();
		}
		dst.setLocation(src.getX(), src.getY());
		return dst;
	}

	public RenderingHints getRenderingHints() {
		return null;
	}
}
