/*
 * Blurs with a one-dimensional kernel. filterWithRadius rebuilds the kernel when sigma changes,
 * sets the pass count and calls filter. filter applies convolve twice per pass; the second call
 * runs on the transposed result, so both axes get blurred and the orientation is restored. The
 * kernel, pass count and alpha flag are inherited from ConvolveOpBase, so filter needs a kernel
 * set beforehand.
 */
package ru.prirora.launcher.imagefx;

import java.awt.image.BufferedImage;
import java.awt.image.Kernel;

public class GaussianBlurFilter extends ConvolveOpBase implements
		RadiusImageFilter {
	private float sigma;
	private BufferedImage cache;
	public static final float PI = (float) Math.PI;

	public BufferedImage filter(BufferedImage src, BufferedImage dst) {
		int width = src.getWidth();
		int height = src.getHeight();

		if (dst == null) {
			dst = createCompatibleDestImage(src, null);
		}

		int[] inPixels = new int[width * height];
		int[] outPixels = new int[width * height];
		src.getRGB(0, 0, width, height, inPixels, 0, width);
		for (int i = 0; i < passes; i++) {
			convolve(kernel, inPixels, outPixels, width, height, alphaEnabled,
					EDGE_CLAMP);
			convolve(kernel, outPixels, inPixels, height, width, alphaEnabled,
					EDGE_CLAMP);
		}
		dst.setRGB(0, 0, width, height, inPixels, 0, width);
		return dst;
	}

	public static Kernel createKernel(float sigma) {
		// Builds 2r+1 taps with r = ceil(sigma), zeroes taps whose squared distance exceeds sigma
		// squared, then normalises. For sigma 1.5, r is 2, and the taps at plus or minus 2
		// (distance 4 > 2.25) are zero, leaving three weights.
		int r = (int) Math.ceil(sigma);
		float[] matrix = new float[2 * r + 1];
		float sd = sigma / 3;
		float sd2 = 2 * sd * sd;
		float n = (float) Math.sqrt(2 * PI * sd);
		float sigma2 = sigma * sigma;
		float total = 0.0f;
		int index = 0;
		for (int row = -r; row <= r; row++) {
			float distance = row * row;
			if (distance > sigma2) {
				matrix[index] = 0;
			} else {
				matrix[index] = (float) Math.exp(-(distance) / sd2) / n;
			}
			total += matrix[index];
			index++;
		}
		// Dividing by the total makes the weights sum to 1, so a flat area keeps its colour and
		// the constant n cancels out.
		for (int i = 0; i < matrix.length; i++) {
			matrix[i] /= total;
		}
		return new Kernel(matrix.length, 1, matrix);
	}

	public BufferedImage filterWithRadius(BufferedImage image, float size,
			float sigma) {
		// The kernel is rebuilt only when none exists or sigma differs from the last call; size is
		// rounded to passes, e.g. 2.4 gives 2.
		if ((kernel == null) || (this.sigma != sigma)) {
			kernel = createKernel(sigma);
		}
		passes = Math.round(size);
		this.sigma = sigma;
		if (cache != null
				&& (cache.getWidth() != image.getWidth() || cache.getHeight() != image
						.getHeight())) {
			cache = null;
		}
		return cache = filter(image, null);
	}

	// One horizontal convolution pass; the result is written transposed.
	public static void convolve(Kernel kernel, int[] inPixels,
			int[] outPixels, int width, int height, boolean alpha, int edgeAction) {
		final float kernelMatrix[] = kernel.getKernelData(null);
		final int cols = kernel.getWidth();
		final int cols2 = cols / 2;
		for (int y = 0; y < height; y++) {
			int index = y;
			final int ioffset = y * width;
			for (int x = 0; x < width; x++) {
				float r = 0, g = 0, b = 0, a = 0;
				int moffset = cols2;
				for (int col = -cols2; col <= cols2; col++) {
					final float f = kernelMatrix[moffset + col];
					// Zero taps, which createKernel produces beyond sigma, are skipped.
					if (f != 0) {
						int ix = x + col;
						// EDGE_CLAMP reuses the edge pixel; EDGE_WRAP maps, e.g., ix = -1 in a row
						// of width 10 to ((-1 % 10) + 10) % 10 = 9.
						if (ix < 0) {
							if (edgeAction == EDGE_CLAMP) {
								ix = 0;
							} else if (edgeAction == EDGE_WRAP) {
								ix = ((ix % width) + width) % width;
							}
						} else if (ix >= width) {
							if (edgeAction == EDGE_CLAMP) {
								ix = width - 1;
							} else if (edgeAction == EDGE_WRAP) {
								ix = ((ix % width) + width) % width;
							}
						}
						final int rgb = inPixels[ioffset + ix];
						a += f * ((rgb >> 24) & 0xff);
						r += f * ((rgb >> 16) & 0xff);
						g += f * ((rgb >> 8) & 0xff);
						b += f * (rgb & 0xff);
					}
				}
				// Sums are rounded by adding 0.5 and passed through clamp; when alpha is false the
				// output is forced opaque.
				final int ia = alpha ? clamp((int) (a + 0.5)) : 255;
				final int ir = clamp((int) (r + 0.5));
				final int ig = clamp((int) (g + 0.5));
				final int ib = clamp((int) (b + 0.5));
				outPixels[index] = (ia << 24) | (ir << 16) | (ig << 8) | ib;
				// Stepping by height writes the row as a column, transposing the output.
				index += height;
			}
		}
	}
}
