package ru.prirora.launcher.common;

public final class ConstantsHolder {

    // Event reported when the user closes the launcher's message window
    public static final String CLOSE_EVENT = "close";

    private ConstantsHolder() {
    }
}
