// Stands in for a string decoder that is not rebuilt: each method returns its argument.
package strings.steps.keys;

public final class KeyReader {

    public static String read(String value) {
        return value;
    }
}
