// Stands in for a string decoder that is not rebuilt: each method returns its argument.
package strings.text;

public final class TextSource {

    public static String read(String value) {
        return value;
    }
}
