package ru.prirora.launcher.data;

import ru.prirora.launcher.codec.JsonBuilder;

/**
 * Encodings of the launcher's own files.
 */
public final class Codecs {
    /** The layout file's encoding, the same as the settings file's. */
    public static final JsonBuilder storage = JsonBuilder.DEFAULT;

    private Codecs() {
    }
}
