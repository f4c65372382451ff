// Stands in for a string decoder that is not rebuilt: each method returns its argument.
package y.s.y;

public final class J {

    public static String d_4(String value) {
        return value;
    }
}
