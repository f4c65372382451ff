/*
 * Base for image steps that can be switched on and off and chained. process runs a subclass's
 * transform only when isEnabled is true. applyAll feeds an image through the steps in order, and
 * chain does the same for an icon, wrapping the result only when it is a different image.
 * Subclasses report configuration changes through fireChanged, which notifies registered
 * ChangeListeners. Static helpers move pixels between images and int arrays, and three static
 * decoders reverse an alternating character mask.
 */
package ru.prirora.launcher.imagefx;

import java.awt.image.BufferedImage;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.EventListenerList;

import ru.prirora.launcher.config2.ModuleInfo;
import ru.prirora.launcher.model2.ItemCatalog;
import ru.prirora.launcher.ui.action.CommandAction;
import ru.prirora.launcher.ui.image.BufferedIcon;

import app.StringCodec;
import app.command.Masks;
import app.command.text.Link;
import app.util.CharCodec;
import app.util.TextCodec;

public abstract class LabelFormat {
	private EventListenerList listeners = new EventListenerList();

	protected abstract BufferedImage transform(BufferedImage image);

	public abstract boolean isEnabled();

	// Undoes the alternating XOR mask of an encoded string, from the end.
	public static String decodeText(String text) {
		// The last character gets off and the one before it gets ch, alternating toward the start,
		// so a character's key depends on its distance from the end; an empty input gives an empty
		// string.
		int off = 4 << 4;
		int sz = text.length();
		char[] c = new char[sz];
		int ch = (2 ^ 5) << 4 ^ (3 ^ 5) << 1;
		for (int i = sz - 1; i >= 0;) {
			c[i] = (char) (text.charAt(i) ^ off);
			i--;
			if (i < 0) {
				break;
			}
			c[i] = (char) (text.charAt(i) ^ ch);
			i--;
		}
		return new String(c);
	}

	public BufferedImage process(BufferedImage i) {
		if (isEnabled()) {
			return transform(i);
		}
		return i;
	}

	public static BufferedIcon chain(BufferedIcon i, LabelFormat... formats) {
		// A null icon is rejected with IllegalArgumentException before any step runs.
		if (i == null) {
			throw new IllegalArgumentException(
					Link.format(TextCodec.decode(CommandAction
							.decryptA(ModuleInfo.unscrambleValue("")))));
		}
		BufferedImage original = i.getImage();
		BufferedImage image = applyAll(original, formats);
		// Compares by identity: if every step returned its input unchanged, the original icon is
		// returned instead of a new wrapper.
		if (image != original) {
			return BufferedIcon.wrap(image);
		}
		return i;
	}

	protected void fireChanged() {
		Object[] listeners = this.listeners.getListenerList();
		ChangeEvent e = null;
		// The listener array holds class and listener pairs, so the loop steps by two from the
		// end, notifying the most recently added listener first. One shared event is created only
		// when a ChangeListener is found.
		for (int i = listeners.length - 2; i >= 0; i -= 2) {
			if (listeners[i] == ChangeListener.class) {
				if (e == null) {
					e = new ChangeEvent(this);
				}
				((ChangeListener) listeners[(i + 1)]).stateChanged(e);
			}
		}
	}

	public void addChangeListener(ChangeListener changeListener) {
		listeners.add(ChangeListener.class, changeListener);
	}

	// Undoes the alternating XOR mask of an encoded string, from the end.
	public static String decodeName(String text) {
		// Same walk as decodeText, with a different key pair.
		int off = (3 ^ 5) << 4 ^ 2 << 1;
		int sz = text.length();
		char[] c = new char[sz];
		int ch = 1 << 3 ^ (3 ^ 5);
		for (int i = sz - 1; i >= 0;) {
			c[i] = (char) (text.charAt(i) ^ off);
			i--;
			if (i < 0) {
				break;
			}
			c[i] = (char) (text.charAt(i) ^ ch);
			i--;
		}
		return new String(c);
	}

	public void removeChangeListener(ChangeListener listener) {
		listeners.remove(ChangeListener.class, listener);
	}

	protected static int[] getPixels(BufferedImage img, int x, int y, int w,
			int h, int[] pixels) {
		// Int-packed ARGB and RGB images have their raster data read directly, skipping per-pixel
		// colour conversion; other types go through getRGB, which converts to default ARGB.
		int type = img.getType();
		if ((type == BufferedImage.TYPE_INT_ARGB)
				|| (type == BufferedImage.TYPE_INT_RGB)) {
			return (int[]) img.getRaster().getDataElements(x, y, w, h, pixels);
		}
		return img.getRGB(x, y, w, h, pixels, 0, w);
	}

	public static BufferedImage applyAll(BufferedImage o, LabelFormat... formats) {
		// A null image is rejected with IllegalArgumentException before any step runs.
		if (o == null) {
			throw new IllegalArgumentException(
					ItemCatalog.describe(StringCodec.decode(Masks.decode(CharCodec.decode("")))));
		}
		BufferedImage i = o;
		int count = formats.length;
		// Each step receives the previous step's result; an empty step list returns o itself.
		for (int k = 0; k < count; k++) {
			LabelFormat f = formats[k];
			i = f.process(i);
		}
		return i;
	}

	// Undoes the alternating XOR mask of an encoded string, from the end.
	public static String decodeValue(String text) {
		// Same walk as decodeText, with a different key pair.
		int off = (2 ^ 5) << 4 ^ (3 << 2 ^ 1);
		int sz = text.length();
		char[] c = new char[sz];
		int ch = 5;
		for (int i = sz - 1; i >= 0;) {
			c[i] = (char) (text.charAt(i) ^ off);
			i--;
			if (i < 0) {
				break;
			}
			c[i] = (char) (text.charAt(i) ^ ch);
			i--;
		}
		return new String(c);
	}

	protected static void setPixels(BufferedImage img, int x, int y, int w,
			int h, int[] pixels) {
		// Mirrors getPixels: int-packed types are written straight to the raster, others through
		// setRGB.
		int type = img.getType();
		if ((type == BufferedImage.TYPE_INT_ARGB)
				|| (type == BufferedImage.TYPE_INT_RGB)) {
			img.getRaster().setDataElements(x, y, w, h, pixels);
		} else {
			img.setRGB(x, y, w, h, pixels, 0, w);
		}
	}
}
