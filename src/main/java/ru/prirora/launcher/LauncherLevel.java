package ru.prirora.launcher;

/*
 * Release channel of an item or of the launcher (a mode-set condition lists the ones it allows).
 */
public enum LauncherLevel {
    RELEASE,
    BETA;

    // the level of this launcher
    public static LauncherLevel current() {
        return RELEASE;
    }
}
