// Stands in for a string decoder that is not rebuilt: each method returns its argument.
package y.a;

public final class f {

    public static String E(String value) {
        return value;
    }
}
