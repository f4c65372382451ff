package ru.prirora.launcher.codec;

import java.util.Base64;

/**
 * Text form of the bytes a JsonBuilder writes.
 */
public enum JsonOption {
    STANDARD(Base64.getEncoder(), Base64.getDecoder());

    final Base64.Encoder encoder;
    final Base64.Decoder decoder;

    JsonOption(Base64.Encoder encoder, Base64.Decoder decoder) {
        this.encoder = encoder;
        this.decoder = decoder;
    }
}
