/*
 * Session contract holding a stage and its detail; setters are typed to return LauncherSession for
 * chaining, and getPanel narrows PanelState's result to InfoPanel.
 */
package ru.prirora.launcher;

import ru.prirora.launcher.ui.panel2.InfoPanel;
import ru.prirora.launcher.ui.panel2.PanelState;

public interface LauncherSession extends PanelState {

    LauncherSession setStage(String stage);

    LauncherSession setDetail(String detail);

    String getDetail();

    String getStage();

    @Override
    InfoPanel getPanel();
}
