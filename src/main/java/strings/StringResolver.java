// Stands in for a string decoder that is not rebuilt: each method returns its argument.
package strings;

public final class StringResolver {

    public static String resolve(String value) {
        return value;
    }
}
