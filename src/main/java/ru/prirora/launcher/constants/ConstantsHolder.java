package ru.prirora.launcher.constants;

public final class ConstantsHolder {

    // Command of the server's login pages (Launcher.Links)
    public static final String LOGIN_COMMAND = "login";

    // Default of a resolved command: only its placeholder, which the caller replaces
    public static final String DEFAULT_FLAG = "";

    private ConstantsHolder() {
    }
}
