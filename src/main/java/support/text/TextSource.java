// Stands in for a string decoder that is not rebuilt: each method returns its argument.
package support.text;

public final class TextSource {

    public static String resolve(String value) {
        return value;
    }
}
