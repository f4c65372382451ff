// Stands in for a string decoder that is not rebuilt: each method returns its argument.
package app.lookup.table;

public final class TableDecoder {

    public static String decode(String value) {
        return value;
    }
}
