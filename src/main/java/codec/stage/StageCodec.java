// Stands in for a string decoder that is not rebuilt: each method returns its argument.
package codec.stage;

public final class StageCodec {

    public static String decode(String value) {
        return value;
    }
}
