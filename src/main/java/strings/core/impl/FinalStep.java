// Stands in for a string decoder that is not rebuilt: each method returns its argument.
package strings.core.impl;

public final class FinalStep {

    public static String finish(String value) {
        return value;
    }
}
