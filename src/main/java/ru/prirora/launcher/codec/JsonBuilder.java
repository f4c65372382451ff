package ru.prirora.launcher.codec;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encodes text for a file: UTF-8 bytes written in the option's text form. With a key the bytes
 * are encrypted first (AES-GCM under the SHA-256 of the key, a random nonce in front), so only the
 * same key decodes them.
 */
public class JsonBuilder {
    public static final JsonBuilder DEFAULT = new JsonBuilder();

    private static final int NONCE_LENGTH = 12;

    private JsonOption option = JsonOption.STANDARD;
    private Object key;

    public JsonBuilder withOption(JsonOption option) {
        this.option = option;
        return this;
    }

    public JsonBuilder withKey(Object key) {
        this.key = key;
        return this;
    }

    public String encode(String text) throws ConfigException {
        byte[] data = text.getBytes(StandardCharsets.UTF_8);
        if (key != null) {
            try {
                byte[] nonce = new byte[NONCE_LENGTH];
                new SecureRandom().nextBytes(nonce);
                byte[] sealed = cipher(Cipher.ENCRYPT_MODE, nonce).doFinal(data);
                data = ByteBuffer.allocate(nonce.length + sealed.length).put(nonce).put(sealed).array();
            } catch (GeneralSecurityException e) {
                throw new ConfigException(e.getMessage(), e);
            }
        }
        return option.encoder.encodeToString(data);
    }

    public String decode(String text) throws ConfigException {
        try {
            byte[] data = option.decoder.decode(text.trim());
            if (key != null) {
                data = cipher(Cipher.DECRYPT_MODE, data).doFinal(data, NONCE_LENGTH, data.length - NONCE_LENGTH);
            }
            return new String(data, StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            throw new ConfigException(e.getMessage(), e);
        }
    }

    private Cipher cipher(int mode, byte[] nonce) throws GeneralSecurityException {
        byte[] hash = MessageDigest.getInstance("SHA-256").digest(String.valueOf(key).getBytes(StandardCharsets.UTF_8));
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(mode, new SecretKeySpec(hash, "AES"), new GCMParameterSpec(128, nonce, 0, NONCE_LENGTH));
        return cipher;
    }
}
