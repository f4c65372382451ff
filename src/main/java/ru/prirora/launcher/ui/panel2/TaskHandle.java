package ru.prirora.launcher.ui.panel2;

/*
 * Handle of a panel that shows the progress of a task.
 */
public interface TaskHandle extends PanelState {

    void setProgress(long progress);

    void setMaximum(long maximum);
}
