package ru.prirora.launcher.settings.dialog;

import ru.prirora.launcher.Launcher;
import ru.prirora.launcher.ui.ThemedCheckBox;

class OptionCheckBox extends ThemedCheckBox {
   OptionCheckBox() {
      this.setOpaque(false);
      this.setSelected(Launcher.getInstance().getSettings().isEnabled());
   }
}
