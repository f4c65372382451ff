/*
 * Gives step mappers the LauncherSession behind a step: the step's task is returned when it is a
 * session, otherwise a shared do-nothing session is returned, so lookupSession never returns null.
 */
package ru.prirora.launcher.steps.actions;

import ru.prirora.launcher.LauncherSession;
import ru.prirora.launcher.callback.Mapper;
import ru.prirora.launcher.callback.Step;
import ru.prirora.launcher.callback.Task;
import ru.prirora.launcher.ui.panel2.InfoPanel;

public abstract class StepLookup implements Mapper {
    public static LauncherSession lookupSession(Step step) {
        Task task;
        // A null task also fails instanceof, so it falls back to NULL_SESSION as well.
        if ((task = step.getTask()) instanceof LauncherSession) {
            return (LauncherSession) task;
        }
        return NULL_SESSION;
    }

    /**
     * Setters ignore their value and return this, and getters give empty strings, so chained calls
     * still work; getPanel gives null, so callers must check it.
     */
    private static final LauncherSession NULL_SESSION = new LauncherSession() {
        @Override
        public void refresh() {
        }

        @Override
        public LauncherSession setStage(String value) {
            return this;
        }

        @Override
        public InfoPanel getPanel() {
            return null;
        }

        @Override
        public String getDetail() {
            return "";
        }

        @Override
        public LauncherSession setDetail(String value) {
            return this;
        }

        @Override
        public String getStage() {
            return "";
        }
    };
}
