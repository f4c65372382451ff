// Stands in for a string decoder that is not rebuilt: each method returns its argument.
package ru.prirora.launcher.ui.look.text;

public final class UiText {

    public static String expand(String value) {
        return value;
    }
}
