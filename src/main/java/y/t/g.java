// Stands in for a string decoder that is not rebuilt: each method returns its argument.
package y.t;

public final class g {

    public static String G(String value) {
        return value;
    }
}
