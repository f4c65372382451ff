/*
 * Cuts rectangular regions out of BufferedIcons, given either pixel bounds or fractions of the
 * icon's size. The fractional and edge-based forms convert to a Rectangle and funnel into crop.
 * Four string decoders of the same backwards, alternating-XOR shape follow, differing only in
 * their keys.
 */
package ru.prirora.launcher.ui.image;

import java.awt.Rectangle;
import java.awt.image.BufferedImage;

public class ImageOps {
    public static BufferedIcon crop(BufferedIcon icon, Rectangle bounds) {
        // crop returns null for a null icon, whereas cropPercent returns a 1x1 placeholder for the
        // same input.
        if (icon == null) {
            return null;
        }
        if (bounds == null) {
            // With no bounds, the same icon instance is returned, not a copy.
            return icon;
        }
        // getSubimage shares pixel data with the source image, so drawing into either changes
        // both. Bounds outside the image throw RasterFormatException.
        BufferedImage cropped = icon.getImage().getSubimage(bounds.x, bounds.y, bounds.width, bounds.height);
        return new BufferedIcon(cropped);
    }

    public static BufferedIcon cropPercent(BufferedIcon icon, float x, float y, float width, float height) {
        if (icon == null) {
            return BufferedIcon.wrap(null);
        }
        // The last two arguments are right and bottom edges, not sizes. On a 200x100 icon, x=0.25,
        // y=0.1, width=0.75 and height=0.9 give left 50, top 10, right 150 and bottom 90, a 100x80
        // region.
        int left = Math.round(icon.getWidth() * x);
        int top = Math.round(icon.getHeight() * y);
        int right = Math.round(icon.getWidth() * width);
        int bottom = Math.round(icon.getHeight() * height);
        return cropBounds(icon, left, top, right, bottom);
    }

    public static BufferedIcon cropBounds(BufferedIcon icon, int left, int top, int right, int bottom) {
        // Edges become width and height here, so a right edge left of the left edge yields a
        // negative width that getSubimage rejects.
        Rectangle bounds = new Rectangle(left, top, right - left, bottom - top);
        return crop(icon, bounds);
    }

    // XOR-decodes from the last character backwards, alternating two keys
    public static String decryptB(String input) {
        // The last character uses key and the one before it step, alternating towards index 0.
        int key = 4 << 4 ^ 5 << 1;
        int step = (2 ^ 5) << 3 ^ 2;
        int len = input.length();
        char[] out = new char[len];
        int i = len - 1;
        while (i >= 0) {
            out[i] = (char) (input.charAt(i) ^ key);
            if (--i < 0) break;
            out[i] = (char) (input.charAt(i) ^ step);
            --i;
        }
        return new String(out);
    }

    // XOR-decodes from the last character backwards, alternating two keys
    public static String decryptA(String input) {
        int key = 5 << 3 ^ 1;
        // With step 1, every second character counted back from the end has only its lowest bit
        // flipped.
        int step = 1;
        int len = input.length();
        char[] out = new char[len];
        int i = len - 1;
        while (i >= 0) {
            out[i] = (char) (input.charAt(i) ^ key);
            if (--i < 0) break;
            out[i] = (char) (input.charAt(i) ^ step);
            --i;
        }
        return new String(out);
    }

    // XOR-decodes from the last character backwards, alternating two keys
    public static String decryptC(String input) {
        int key = (2 ^ 5) << 4 ^ (2 << 2 ^ 1);
        // As in the other decoders, an empty input gives an empty string and null fails at
        // length().
        int step = 5;
        int len = input.length();
        char[] out = new char[len];
        int i = len - 1;
        while (i >= 0) {
            out[i] = (char) (input.charAt(i) ^ key);
            if (--i < 0) break;
            out[i] = (char) (input.charAt(i) ^ step);
            --i;
        }
        return new String(out);
    }

    // XOR-decodes from the last character backwards, alternating two keys
    public static String decryptD(String input) {
        int key = 4;
        int step = (3 ^ 5) << 4 ^ 3 << 1;
        int len = input.length();
        char[] out = new char[len];
        int i = len - 1;
        while (i >= 0) {
            out[i] = (char) (input.charAt(i) ^ key);
            if (--i < 0) break;
            out[i] = (char) (input.charAt(i) ^ step);
            --i;
        }
        return new String(out);
    }
}
