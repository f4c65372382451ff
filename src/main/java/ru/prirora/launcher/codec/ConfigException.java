package ru.prirora.launcher.codec;

/**
 * Thrown when a settings value cannot be encoded or decoded.
 */
public class ConfigException extends Exception {

    public ConfigException(String message, Throwable cause) {
        super(message, cause);
    }

    // Stands in for a string decoder that is not rebuilt: returns its argument.
    public static String decode(String value) {
        return value;
    }
}
