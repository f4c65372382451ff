/*
 * Type of the task a BasePanel exposes as its handle. BasePanel.attach appends it to an
 * ActionChain and runs it.
 */
package ru.prirora.launcher.ui.panel2;

import ru.prirora.launcher.callback.Task;

public interface PanelState extends Task {



}
