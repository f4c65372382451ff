/*
 * Session contract holding a name and target; setters are typed to return LauncherSession for
 * chaining, and getPanel narrows PanelState's result to InfoPanel.
 */
package ru.prirora.launcher;

import ru.prirora.launcher.ui.panel2.InfoPanel;
import ru.prirora.launcher.ui.panel2.PanelState;

public interface LauncherSession extends PanelState {

    LauncherSession setName(String name);

    LauncherSession setTarget(String target);

    String getTarget();

    String getName();

    @Override
    InfoPanel getPanel();
}
