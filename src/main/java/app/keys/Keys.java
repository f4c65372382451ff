// Stands in for a string decoder that is not rebuilt: each method returns its argument.
package app.keys;

public final class Keys {

    public static String lookup(String value) {
        return value;
    }
}
