/*
 * Crops an image to the rectangle in region. The step is enabled only while a region is set, and
 * changing the region notifies change listeners through the base class.
 */
package ru.prirora.launcher.imagefx;

import java.awt.Rectangle;
import java.awt.image.BufferedImage;

public class CropFilter extends LabelFormat {
	private Rectangle region = null;

	@Override
	public BufferedImage transform(BufferedImage image) {
		// The region is clipped to the image bounds. When the clipped area covers the whole image,
		// the image itself is returned rather than a subimage sharing its pixels.
		int x = Math.max(0, (int) region.getX());
		int y = Math.max(0, (int) region.getY());
		int x2 = Math.min(image.getWidth(), (int) region.getX()
				+ (int) region.getWidth());
		int y2 = Math.min(image.getHeight(), (int) region.getY()
				+ (int) region.getHeight());
		if ((x != 0) || (y != 0) || (x2 != image.getWidth())
				|| (y2 != image.getHeight())) {
			return image.getSubimage(x, y, x2 - x, y2 - y);
		}
		return image;
	}

	public Rectangle getRegion() {
		return isEnabled() ? new Rectangle(region) : null;
	}

	public void setRegion(Rectangle region) {
		// Fires only on a real change: null to null does nothing, while setting null over an
		// existing region clears it and fires.
		if (((this.region == null) && (region != null))
				|| ((this.region != null) && (!this.region.equals(region)))) {
			this.region = region;
			fireChanged();
		}
	}

	@Override
	public boolean isEnabled() {
		return region != null ? true : false;
	}
}
