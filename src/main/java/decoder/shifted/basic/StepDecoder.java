// Stands in for a string decoder that is not rebuilt: each method returns its argument.
package decoder.shifted.basic;

public final class StepDecoder {

    public static String decode(String value) {
        return value;
    }
}
