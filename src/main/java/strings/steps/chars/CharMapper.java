// Stands in for a string decoder that is not rebuilt: each method returns its argument.
package strings.steps.chars;

public final class CharMapper {

    public static String map(String value) {
        return value;
    }
}
