/*
 * Loads UI images from files or class-path resources and turns recoverable failures into the
 * caller's fallback value. Both BufferedIcon loaders route their stream through readImage. That
 * method turns a missing resource into an IOException, so it takes the same fallback path as a
 * read error. Two static string decoders sit alongside and share no state with the loaders.
 */
package ru.prirora.launcher.ui.image;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;

import ru.prirora.launcher.ui.image.codec.PathDecoder;
import ru.prirora.launcher.config.LauncherSettings;

import app.cipher.chain.ChainDecoder;
import app.strings.MessageDecoder;

public class ImageLoader {
    public static BufferedIcon loadFromFile(File file, BufferedIcon fallback) {
        // Directories and missing files are rejected before opening, so FileInputStream only sees
        // an existing regular file.
        if (file == null || !file.exists() || !file.isFile()) {
            return fallback;
        }
        try (FileInputStream inputStream = new FileInputStream(file)) {
            // If ImageIO finds no reader for the format it returns null, and wrap then yields the
            // 1x1 placeholder rather than the fallback.
            return BufferedIcon.wrap(readImage(inputStream));
        } catch (IOException e) {
            return fallback;
        }
    }

    public static BufferedIcon loadFromResource(String resourcePath, BufferedIcon fallback) {
        if (resourcePath == null) {
            return fallback;
        }
        // A missing resource gives a null stream, which try-with-resources accepts; readImage then
        // throws, and the catch returns the fallback.
        try (InputStream inputStream = ImageLoader.class.getClassLoader().getResourceAsStream(resourcePath)) {
            return BufferedIcon.wrap(readImage(inputStream));
        } catch (IOException e) {
            return fallback;
        }
    }

    public static ImageIcon loadIconFromResource(String resourcePath, ImageIcon fallback) {
        if (resourcePath == null) {
            return fallback;
        }
        URL resourceUrl = ImageLoader.class.getClassLoader().getResource(resourcePath);
        if (resourceUrl == null) {
            return fallback;
        }
        // Only a missing URL triggers the fallback; an unreadable image at an existing URL still
        // produces an ImageIcon.
        return new ImageIcon(resourceUrl);
    }

    private static BufferedImage readImage(InputStream inputStream) throws IOException {
        if (inputStream == null) {
            throw new IOException(MessageDecoder.decode(ChainDecoder.decode(PathDecoder.decode(LauncherSettings.decode("")))));
        }
        // This null check is the only path by which a missing class-path resource becomes a
        // fallback in loadFromResource.
        return ImageIO.read(inputStream);
    }

    // XOR-decodes from the last character backwards, alternating two keys
    public static String decodeStringB(String input) {
        // Position parity counts from the end: the last character uses key, the one before it
        // step, and so on. An empty input gives an empty string.
        int key = 3 << 3;
        int step = 5 << 4 ^ (2 ^ 5) << 1;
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
    public static String decodeStringA(String input) {
        // Same backwards alternation as decodeStringB, with its own pair of keys.
        int key = (2 ^ 5) << 3;
        int step = (2 ^ 5) << 4 ^ 1 << 1;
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
