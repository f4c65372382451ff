// Stands in for a string decoder that is not rebuilt: each method returns its argument.
package strings.steps.text;

public final class TextStep {

    public static String apply(String value) {
        return value;
    }
}
