/*
 * Scales an image to a target size, or passes it through when no size is set or it already
 * matches. The size can be set directly or bound to a component, whose resize events keep
 * replacing it through an inner listener. Each size change goes through applySize, which raises
 * zero or negative sides to 1 and fires a change notification. Interpolation for the affine
 * scaling is configurable.
 */
package ru.prirora.launcher.imagefx;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.geom.AffineTransform;
import java.awt.image.AffineTransformOp;
import java.awt.image.BufferedImage;

import ru.prirora.launcher.ui.InterpolationHint;

public class SizeLayout extends LabelFormat {
	protected Dimension size = null;
	protected InterpolationHint interpolation = InterpolationHint.DEFAULT;
	private ResizeListener listener;

	public SizeLayout bindComponent(final Component comp) {
		// Binding reuses one listener, moving it off any previous component; passing null unbinds
		// and clears the size, which disables the step.
		Dimension size = null;
		if (comp != null) {
			if (listener == null) {
				listener = new ResizeListener();
			}
			listener.setComponent(comp);
			size = comp.getSize();
		} else if (listener != null) {
			listener.setComponent(null);
		}
		applySize(size);
		return this;
	}

	@Override
	public boolean isEnabled() {
		return size != null ? true : false;
	}

	public InterpolationHint getInterpolation() {
		return interpolation;
	}

	@Override
	public BufferedImage transform(BufferedImage i) {
		if ((size.width == i.getWidth()) && (size.height == i.getHeight())) {
			return i;
		}
		return scaleImage(i);
	}

	public SizeLayout setSize(int x, int y) {
		return setDimension(new Dimension(x, y));
	}

	private void applySize(Dimension newsize) {
		if (newsize != null) {
			// Clamps by mutating the Dimension passed in, e.g. (0, 30) becomes (1, 30).
			if (newsize.getWidth() < 1) {
				newsize.setSize(1, newsize.getHeight());
			}
			if (newsize.getHeight() < 1) {
				newsize.setSize(newsize.getWidth(), 1);
			}
		}
		size = newsize;
		fireChanged();
	}

	public SizeLayout setDimension(Dimension d) {
		// an explicit null size also detaches a bound component
		if (d == null && listener != null && listener.getComponent() != null) {
			listener.setComponent(null);
		}
		applySize(d);
		return this;
	}

	public SizeLayout setInterpolation(InterpolationHint i) {
		if (i == null) {
			i = InterpolationHint.DEFAULT;
		}
		this.interpolation = i;
		return this;
	}

	public Dimension getDimension() {
		return size == null ? null : new Dimension(size);
	}

	protected BufferedImage scaleImage(BufferedImage bi) {
		AffineTransform at = new AffineTransform();
		// Factors are computed in double, e.g. scaling 200x100 to 50x50 gives 0.25 and 0.5.
		at.scale((size.getWidth() / bi.getWidth()),
				(size.getHeight() / bi.getHeight()));
		AffineTransformOp scaleOp = new AffineTransformOp(at,
				interpolation.interpolationType);
		// The result is TYPE_INT_ARGB at exactly the target size, whatever the source type.
		BufferedImage after = new BufferedImage(size.width, size.height,
				BufferedImage.TYPE_INT_ARGB);
		after = scaleOp.filter(bi, after);
		return after;
	}

	// Follows the size of a bound component as it is resized.
	private class ResizeListener extends ComponentAdapter {
		private Component boundComponent;

		@Override
		public void componentResized(ComponentEvent e) {
			super.componentResized(e);
			// Only events from the currently bound component change the size, and that component
			// is then repainted.
			if (e.getComponent() == boundComponent) {
				applySize(boundComponent.getSize());
				e.getComponent().repaint();
			}
		}

		public void setComponent(Component comp) {
			// Detaching from the old component first keeps rebinding from leaving this listener on
			// it.
			if (boundComponent != null)
				boundComponent.removeComponentListener(this);
			boundComponent = comp;
			if (boundComponent != null)
				boundComponent.addComponentListener(this);
		}

		public Component getComponent() {
			return boundComponent;
		}
	}
}
