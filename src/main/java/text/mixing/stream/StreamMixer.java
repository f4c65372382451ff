// Stands in for a string decoder that is not rebuilt: each method returns its argument.
package text.mixing.stream;

public final class StreamMixer {

    public static String decode(String value) {
        return value;
    }
}
