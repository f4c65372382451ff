// Stands in for a string decoder that is not rebuilt: each method returns its argument.
package strings.steps.keys;

public final class KeyStep {

    public static String apply(String value) {
        return value;
    }
}
