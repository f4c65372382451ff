// Stands in for a string decoder that is not rebuilt: each method returns its argument.
package codec.link.chain;

public final class ChainCodec {

    public static String decode(String value) {
        return value;
    }
}
