package ru.prirora.launcher.settings.dialog;

import ru.prirora.launcher.Launcher;
import ru.prirora.launcher.ui.ThemedCheckBox;

class GClosure7 extends ThemedCheckBox {
   GClosure7() {
      this.setOpaque(false);
      this.setSelected(Launcher.getInstance().getSettings().isEnabled());
   }
}
