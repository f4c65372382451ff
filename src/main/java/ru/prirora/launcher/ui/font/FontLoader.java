/*
 * Builds the launcher's default font once, at class initialisation, from a bundled font resource
 * whose name comes from a chain of string decoders. Loading looks the name up on the class path
 * and falls back to a plain 12-point Dialog font when there is nothing to load. When reading or
 * parsing fails, it logs a warning and yields null.
 */
package ru.prirora.launcher.ui.font;

import java.awt.Font;
import java.awt.FontFormatException;
import java.io.IOException;
import java.io.InputStream;

import ru.prirora.launcher.Launcher;
import ru.prirora.launcher.config.text.TextDecoder;
import ru.prirora.launcher.tools.text.TextCodec;
import ru.prirora.launcher.ui.assets.lang.LangDecoder;

import app.KeyDecoder;
import app.cipher.CipherDecoder;
import app.lookup.table.TableDecoder;
import app.strings.StringDecoder;
import app.strings.shift.ShiftDecoder;

public final class FontLoader {
    /**
     * Computed during static initialisation, so an exception thrown by the decoder chain surfaces
     * as ExceptionInInitializerError the first time FontLoader is used.
     */
    public static final Font DEFAULT_FONT = loadFont(FontFormat.DEFAULT,
            StringDecoder.decode(ShiftDecoder.decode(LangDecoder.decode(TextCodec.decode("")))));

    private FontLoader() {
    }

    private static Font loadFont(FontFormat format, String fileName) {
        // a hidden font name finds no font resource: the plain font takes its place
        if (fileName.isEmpty() || FontLoader.class.getClassLoader().getResource(fileName) == null) {
            return new Font(Font.DIALOG, Font.PLAIN, 12);
        }
        // The resource was found just above; try-with-resources closes the stream whether or not
        // parsing succeeds.
        try (InputStream in = FontLoader.class.getClassLoader().getResourceAsStream(fileName)) {
            return Font.createFont(format.getFormat(), in);
        } catch (IOException | FontFormatException ex) {
            Launcher.getLogger().warn(StringDecoder.decode(TextDecoder.decode(TableDecoder.decode(TextCodec.decode(""))))
                    + fileName
                    + KeyDecoder.decode(ShiftDecoder.decode(LangDecoder.decode(CipherDecoder.decode("")))), ex);
            // Unlike the missing-resource case, a read or format failure returns null, so
            // DEFAULT_FONT can end up null.
            return null;
        }
    }
}
