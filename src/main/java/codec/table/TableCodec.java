// Stands in for a string decoder that is not rebuilt: each method returns its argument.
package codec.table;

public final class TableCodec {

    public static String decode(String value) {
        return value;
    }
}
