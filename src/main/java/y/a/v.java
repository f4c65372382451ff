// Stands in for a string decoder that is not rebuilt: each method returns its argument.
package y.a;

public final class v {

    public static String G(String value) {
        return value;
    }
}
