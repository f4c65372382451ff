// Stands in for a string decoder that is not rebuilt: each method returns its argument.
package text.mixing.core;

public final class FieldMixer {

    public static String decode(String value) {
        return value;
    }
}
