// Stands in for a string decoder that is not rebuilt: each method returns its argument.
package codec.stage.inner;

public final class InnerCodec {

    public static String decode(String value) {
        return value;
    }
}
