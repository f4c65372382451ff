/*
 * Common entry point for the blur filters, taking a size and a radius.
 */
package ru.prirora.launcher.imagefx;

import java.awt.image.BufferedImage;

public interface RadiusImageFilter {
	abstract BufferedImage filterWithRadius(BufferedImage image, float size,
			float radius);
}
